/*
 * Mutable holder for one building unit's geometric figures, set and read with no checks. The
 * centre, unlike the numeric fields, is a Coord3 and stays null until set. The exclusion report in
 * WeldaNorModelTest reads these: after B2 is given a centre of (125, 225, 0) and a footprint of
 * 100, its row shows volume 1234.50, footprint 100.00, X 125.00000 and Y 225.00000.
 */
package eu.weldanor.ade.energy;

/**
 * Spatial properties of a building unit; the heights, areas and volume are 0 until set.
 */
public class SpatialProperties {

    private double averageStoreyHeight;
    private double basementCeilingHeightAboveGroundSurface;
    private double eavesHeight;
    private double grossVolume;
    private double meanHeight;
    private double ridgeHeight;
    private double footprintArea;
    private Coord3 centerGeoCoordinates;

    public double getAverageStoreyHeight() {
        return averageStoreyHeight;
    }

    public void setAverageStoreyHeight(double averageStoreyHeight) {
        this.averageStoreyHeight = averageStoreyHeight;
    }

    public double getBasementCeilingHeightAboveGroundSurface() {
        return basementCeilingHeightAboveGroundSurface;
    }

    public void setBasementCeilingHeightAboveGroundSurface(double basementCeilingHeightAboveGroundSurface) {
        this.basementCeilingHeightAboveGroundSurface = basementCeilingHeightAboveGroundSurface;
    }

    public double getEavesHeight() {
        return eavesHeight;
    }

    public void setEavesHeight(double eavesHeight) {
        this.eavesHeight = eavesHeight;
    }

    public double getGrossVolume() {
        return grossVolume;
    }

    public void setGrossVolume(double grossVolume) {
        this.grossVolume = grossVolume;
    }

    public double getMeanHeight() {
        return meanHeight;
    }

    public void setMeanHeight(double meanHeight) {
        this.meanHeight = meanHeight;
    }

    public double getRidgeHeight() {
        return ridgeHeight;
    }

    public void setRidgeHeight(double ridgeHeight) {
        this.ridgeHeight = ridgeHeight;
    }

    public double getFootprintArea() {
        return footprintArea;
    }

    public void setFootprintArea(double footprintArea) {
        this.footprintArea = footprintArea;
    }

    public Coord3 getCenterGeoCoordinates() {
        return centerGeoCoordinates;
    }

    public void setCenterGeoCoordinates(Coord3 centerGeoCoordinates) {
        this.centerGeoCoordinates = centerGeoCoordinates;
    }
}
