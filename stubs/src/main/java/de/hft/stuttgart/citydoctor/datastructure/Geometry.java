/*
 * This project's stand-in for the CityDoctor data-structure library, which no registry serves.
 * It holds only the members that the project calls and reads CityGML through citygml4j.
 */
package de.hft.stuttgart.citydoctor.datastructure;

public class Geometry {

    public enum LOD {
        LOD0, LOD1, LOD2, LOD3, LOD4
    }

    private final LOD lod;

    public Geometry(LOD lod) {
        this.lod = lod;
    }

    public LOD getLod() {
        return lod;
    }
}
