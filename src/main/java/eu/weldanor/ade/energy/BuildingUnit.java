package eu.weldanor.ade.energy;

import de.hft.stuttgart.citydoctor.datastructure.AbstractBuilding;
import de.hft.stuttgart.citydoctor.datastructure.BoundarySurface;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Energy ADE unit of one building or building part, holding its properties and end uses.
 */
public class BuildingUnit {

    private final AbstractBuilding abstractBuilding;
    /**
     * EnumMap iterates in the declaration order of EndUseType and holds at most one end use per
     * type.
     */
    private final Map<EndUseType, EndUse> endUseMap = new EnumMap<>(EndUseType.class);
    /**
     * These three stay null until their setters are called.
     */
    private SpatialProperties spatialProperties;
    private PhysicsProperties physicsProperties;
    private UsageZoneList usageZoneList;

    public BuildingUnit(AbstractBuilding abstractBuilding) {
        this.abstractBuilding = abstractBuilding;
    }

    public AbstractBuilding getAbstractBuilding() {
        return abstractBuilding;
    }

    /**
     * The units attached as extensions to the building's boundary surfaces, in the order of its
     * boundary surface list.
     */
    public List<BoundarySurfaceUnit> getBoundarySurfaceUnits() {
        List<BoundarySurfaceUnit> units = new ArrayList<>();
        // The list is built anew on each call, so adding to or removing from it does not change
        // the building.
        for (BoundarySurface bs : abstractBuilding.getBoundarySurfaceList()) {
            units.add(bs.getExtension(BoundarySurfaceUnit.class));
        }
        return units;
    }

    public SpatialProperties getSpatialProperties() {
        return spatialProperties;
    }

    public void setSpatialProperties(SpatialProperties spatialProperties) {
        this.spatialProperties = spatialProperties;
    }

    public PhysicsProperties getPhysicsProperties() {
        return physicsProperties;
    }

    public void setPhysicsProperties(PhysicsProperties physicsProperties) {
        this.physicsProperties = physicsProperties;
    }

    public UsageZoneList getUsageZoneList() {
        return usageZoneList;
    }

    public void setUsageZoneList(UsageZoneList usageZoneList) {
        this.usageZoneList = usageZoneList;
    }

    /**
     * This is the live map, so changes made through it are seen by getEndUse and addEndUse.
     */
    public Map<EndUseType, EndUse> getEndUseMap() {
        return endUseMap;
    }

    /**
     * Null when the unit has no end use of this type.
     */
    public EndUse getEndUse(EndUseType endUseType) {
        return endUseMap.get(endUseType);
    }

    public void addEndUse(EndUseType endUseType, EndUse endUse) {
        // An end use already stored under this type is replaced.
        endUseMap.put(endUseType, endUse);
    }
}
