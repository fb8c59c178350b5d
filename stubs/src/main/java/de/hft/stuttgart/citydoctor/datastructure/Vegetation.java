/*
 * This project's stand-in for the CityDoctor data-structure library, which no registry serves.
 * It holds only the members that the project calls and reads CityGML through citygml4j.
 */
package de.hft.stuttgart.citydoctor.datastructure;

/**
 * A veg:SolitaryVegetationObject or veg:PlantCover.
 */
public class Vegetation extends GmlElement {

    public Vegetation(String gmlId) {
        super(gmlId);
    }
}
