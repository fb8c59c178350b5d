/*
 * Plain mutable holder for one building unit's physics data, filled through setters and read back
 * through getters with no checks or derived values. Fields of reference type (the variant, the two
 * heating states and the refurbishment year) read null until set, while every double reads 0 until
 * set, so an unset double looks the same as a real zero. WeldaNorBuildingTest relies on this: for
 * building B2 the basement heating and heated area come from the sample data, while the attic
 * heating stays null and the mean U value stays 0.0.
 */
package eu.weldanor.ade.energy;

/**
 * Building physics properties of a building unit.
 */
public class PhysicsProperties {

    private String variant;
    private ExtraRoomHeatingType atticHeating;
    private ExtraRoomHeatingType basementHeating;
    /**
     * An Integer rather than an int, so a unit with no known refurbishment year gives null instead
     * of 0.
     */
    private Integer yearOfRefurbishment;
    private double heatedArea;
    private double indirectlyHeatedAreaRatio;
    private double heatedVolume;
    private double meanUValue;
    private double thermalBridgeUValue;
    private double buildingEffectiveThermalCapacity;
    private double infiltrationRate;

    public String getVariant() {
        return variant;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public ExtraRoomHeatingType getAtticHeating() {
        return atticHeating;
    }

    public void setAtticHeating(ExtraRoomHeatingType atticHeating) {
        this.atticHeating = atticHeating;
    }

    public ExtraRoomHeatingType getBasementHeating() {
        return basementHeating;
    }

    public void setBasementHeating(ExtraRoomHeatingType basementHeating) {
        this.basementHeating = basementHeating;
    }

    public Integer getYearOfRefurbishment() {
        return yearOfRefurbishment;
    }

    public void setYearOfRefurbishment(Integer yearOfRefurbishment) {
        this.yearOfRefurbishment = yearOfRefurbishment;
    }

    public double getHeatedArea() {
        return heatedArea;
    }

    public void setHeatedArea(double heatedArea) {
        this.heatedArea = heatedArea;
    }

    public double getIndirectlyHeatedAreaRatio() {
        return indirectlyHeatedAreaRatio;
    }

    public void setIndirectlyHeatedAreaRatio(double indirectlyHeatedAreaRatio) {
        this.indirectlyHeatedAreaRatio = indirectlyHeatedAreaRatio;
    }

    public double getHeatedVolume() {
        return heatedVolume;
    }

    public void setHeatedVolume(double heatedVolume) {
        this.heatedVolume = heatedVolume;
    }

    public double getMeanUValue() {
        return meanUValue;
    }

    public void setMeanUValue(double meanUValue) {
        this.meanUValue = meanUValue;
    }

    public double getThermalBridgeUValue() {
        return thermalBridgeUValue;
    }

    public void setThermalBridgeUValue(double thermalBridgeUValue) {
        this.thermalBridgeUValue = thermalBridgeUValue;
    }

    public double getBuildingEffectiveThermalCapacity() {
        return buildingEffectiveThermalCapacity;
    }

    public void setBuildingEffectiveThermalCapacity(double buildingEffectiveThermalCapacity) {
        this.buildingEffectiveThermalCapacity = buildingEffectiveThermalCapacity;
    }

    public double getInfiltrationRate() {
        return infiltrationRate;
    }

    public void setInfiltrationRate(double infiltrationRate) {
        this.infiltrationRate = infiltrationRate;
    }
}
