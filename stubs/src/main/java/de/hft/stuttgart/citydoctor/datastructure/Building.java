/*
 * This project's stand-in for the CityDoctor data-structure library, which no registry serves.
 * It holds only the members that the project calls and reads CityGML through citygml4j.
 */
package de.hft.stuttgart.citydoctor.datastructure;

import org.citygml4j.model.citygml.building.BuildingPartProperty;

import java.util.ArrayList;
import java.util.List;

public class Building extends AbstractBuilding {

    private final List<BuildingPart> buildingParts = new ArrayList<>();

    public Building(org.citygml4j.model.citygml.building.Building citygmlBuilding) {
        super(citygmlBuilding);
        for (BuildingPartProperty property : citygmlBuilding.getConsistsOfBuildingPart()) {
            if (property.isSetBuildingPart()) {
                buildingParts.add(new BuildingPart(property.getBuildingPart()));
            }
        }
    }

    /**
     * In document order.
     */
    public List<BuildingPart> getBuildingPartList() {
        return buildingParts;
    }
}
