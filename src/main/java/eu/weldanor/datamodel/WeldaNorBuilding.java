/*
 * Wraps one CityDoctor building or building part together with its energy BuildingUnit, and keeps
 * a processing error, the LOD used and typed attributes for it. The constructor that takes a
 * building creates the unit with empty spatial, physics and usage-zone containers and attaches it
 * to the building as an extension. It also gives every current boundary surface its own
 * BoundarySurfaceUnit extension, then runs the attribute synonym mapping on the finished wrapper.
 * The constructor that takes a unit rewraps that unit without any of this. Most accessors delegate
 * either to the building (type, function, year, roof) or to the unit (properties, end uses,
 * surfaces, zones).
 */
package eu.weldanor.datamodel;

import de.hft.stuttgart.citydoctor.datastructure.AbstractBuilding;
import de.hft.stuttgart.citydoctor.datastructure.BoundarySurface;
import de.hft.stuttgart.citydoctor.datastructure.Geometry;

import eu.weldanor.ade.energy.BoundarySurfaceUnit;
import eu.weldanor.ade.energy.BuildingUnit;
import eu.weldanor.ade.energy.EndUse;
import eu.weldanor.ade.energy.EndUseType;
import eu.weldanor.ade.energy.PhysicsProperties;
import eu.weldanor.ade.energy.SpatialProperties;
import eu.weldanor.ade.energy.UsageZoneList;
import eu.weldanor.datamodel.attributes.AttributeSynonyms;
import eu.weldanor.datamodel.attributes.BuildingAttribute;
import eu.weldanor.datamodel.attributes.WeldaNorAttributeMap;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

public class WeldaNorBuilding {


    /**
     * Never reassigned; it is the building that carries the unit extension added by the first
     * constructor.
     */
    private final AbstractBuilding cityDoctorBuildingOrBuildingPart;
    private final BuildingUnit buildingUnit;
    /**
     * Read from the wrapped building once at construction and not refreshed afterwards.
     */
    private String gmlId;
    /**
     * Null until setUsedLod is called; WeldaNorModel sets it from the geometry's LOD right after
     * creating the wrapper.
     */
    private Geometry.LOD usedLod;

    /**
     * Holds the Exception if an error occurred during the analysis
     */
    private Optional<Exception> processingError = Optional.empty();

    public WeldaNorBuilding(AbstractBuilding cityDoctorBuildingOrBuildingPart) {
        this.cityDoctorBuildingOrBuildingPart = cityDoctorBuildingOrBuildingPart;
        buildingUnit = new BuildingUnit(cityDoctorBuildingOrBuildingPart);
        gmlId = cityDoctorBuildingOrBuildingPart.getGmlId();
        // The containers are set before the unit is attached and before the synonym mapping runs,
        // so the delegating getters below return these objects from the start.
        buildingUnit.setSpatialProperties(new SpatialProperties());
        buildingUnit.setPhysicsProperties(new PhysicsProperties());
        buildingUnit.setUsageZoneList(new UsageZoneList());
        cityDoctorBuildingOrBuildingPart.addExtension(buildingUnit);
        // Only surfaces present at this moment get a unit; surfaces added to the building later
        // get none.
        for (BoundarySurface bs : cityDoctorBuildingOrBuildingPart.getBoundarySurfaceList()) {
            BoundarySurfaceUnit bsUnit = new BoundarySurfaceUnit(bs);
            bs.addExtension(bsUnit);

        }
        // This runs last and is passed the completed wrapper; buildingAttributes is already
        // initialised here because field initialisers run before the constructor body, whatever
        // their position in the class.
        AttributeSynonyms.mapBuildingEnergyADEAttributes(this);
    }

    public String getGmlId() {
        return gmlId;
    }

    /**
     * Rewraps an existing unit without creating extensions; the gml id is taken from the wrapped
     * building.
     */
    public WeldaNorBuilding(BuildingUnit buildingUnit) {
        // No synonym mapping runs here; the processing error starts empty and usedLod starts null.
        this.buildingUnit = buildingUnit;
        this.cityDoctorBuildingOrBuildingPart = buildingUnit.getAbstractBuilding();
        gmlId = cityDoctorBuildingOrBuildingPart.getGmlId();
    }

    public void setProcessingError(Exception exception) {
        // The first error wins and later calls are ignored, so the earliest cause is kept.
        if (!this.processingError.isPresent()) {
            this.processingError = Optional.of(exception);
        }
    }

    public Optional<Exception> getProcessingError() {
        return processingError;
    }

    public boolean noProcessingError() {
        return !processingError.isPresent();
    }

    public void setBuildingType(String buildingType) {
        // Stored as the generic attribute "buildingType" on the wrapped building, not in this
        // wrapper's attribute map.
        cityDoctorBuildingOrBuildingPart.setAttribute("buildingType", buildingType);
    }

    public String getBuildingType() {
        return cityDoctorBuildingOrBuildingPart.getBuildingType();
    }

    public Integer getYearOfConstruction() {
        return cityDoctorBuildingOrBuildingPart.getYearOfConstruction();
    }

    public String getFunction() {
        return cityDoctorBuildingOrBuildingPart.getFunction();
    }

    public void setFunction(String alkisCode) {
        cityDoctorBuildingOrBuildingPart.setAttribute("function", alkisCode);
    }


    public boolean isFlatRoof() {
        // The roof type must equal the string "1000" exactly; a null roof type gives false because
        // equals is called on the literal.
        return "1000".equals(getCityDoctorBuilding().getRoofType());
    }

    public AbstractBuilding getCityDoctorBuilding() {
        return cityDoctorBuildingOrBuildingPart;
    }

    public org.citygml4j.model.citygml.building.AbstractBuilding getCityGMLBuilding() {
        return cityDoctorBuildingOrBuildingPart.getCitygmlCounterpart();
    }

    public BuildingUnit getBuildingUnit() {
        return buildingUnit;
    }

    public SpatialProperties getSpatialProperties() {
        return getBuildingUnit().getSpatialProperties();
    }

    public PhysicsProperties getPhysicsProperties() {
        return getBuildingUnit().getPhysicsProperties();
    }

    public Map<EndUseType, EndUse> getEndUseMap() {
        return getBuildingUnit().getEndUseMap();
    }

    public void setSpatialProperties(SpatialProperties spatialProperties) {
        getBuildingUnit().setSpatialProperties(spatialProperties);
    }

    public List<BoundarySurfaceUnit> getBoundarySurfaceUnits() {
        return getBuildingUnit().getBoundarySurfaceUnits();
    }

    public UsageZoneList getUsageZoneList() {
        return getBuildingUnit().getUsageZoneList();
    }

    public Geometry.LOD getUsedLod() {
        return usedLod;
    }

    public void setUsedLod(Geometry.LOD usedLod) {
        this.usedLod = usedLod;
    }

    public Optional<Integer> energyDemand(EndUseType endUseType) {
        Objects.requireNonNull(endUseType);
        // The result is empty both when no EndUse exists for the type and when one exists with a
        // null demand, because map turns a null result into empty.
        return Optional.ofNullable(buildingUnit.getEndUse(endUseType)).map(EndUse::getEnergyDemand);
    }

    public void setEndUse(EndUseType endUseType, Optional<Integer> energyDemand) {
        Objects.requireNonNull(endUseType);
        // An EndUse is created and registered on first use of a type; passing an empty Optional
        // still keeps the entry, and its demand becomes null.
        EndUse endUse = buildingUnit.getEndUse(endUseType);
        if (endUse == null) {
            endUse = new EndUse();
            endUse.setType(endUseType);
            buildingUnit.addEndUse(endUseType, endUse);
        }
        endUse.setEnergyDemand(energyDemand.orElse(null));
    }

    /**
     * Typed attributes that are local to this wrapper and separate from the generic attributes
     * written on the CityDoctor building.
     */
    private final WeldaNorAttributeMap buildingAttributes = new WeldaNorAttributeMap();

    public <T> void setAttribute(BuildingAttribute<T> attribute, T value) {
        buildingAttributes.put(attribute, value);
    }

    public <T> T getAttribute(BuildingAttribute<T> attribute) {
        return buildingAttributes.get(attribute);
    }

    @Override
    public String toString() {
        // usedLod prints as null when it was never set.
        return String.format("WeldaNorBuilding[gmlId: %s, yearOfConstruction: %s, usedLod: %s]", getGmlId(), cityDoctorBuildingOrBuildingPart.getYearOfConstruction(),getUsedLod());
    }
}
