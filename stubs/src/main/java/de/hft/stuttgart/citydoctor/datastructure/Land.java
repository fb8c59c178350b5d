/*
 * This project's stand-in for the CityDoctor data-structure library, which no registry serves.
 * It holds only the members that the project calls and reads CityGML through citygml4j.
 */
package de.hft.stuttgart.citydoctor.datastructure;

/**
 * A luse:LandUse object.
 */
public class Land extends GmlElement {

    public Land(String gmlId) {
        super(gmlId);
    }
}
