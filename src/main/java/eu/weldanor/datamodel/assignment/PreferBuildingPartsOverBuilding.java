package eu.weldanor.datamodel.assignment;

import de.hft.stuttgart.citydoctor.datastructure.AbstractBuilding;
import de.hft.stuttgart.citydoctor.datastructure.Building;

import java.util.ArrayList;
import java.util.List;

public class PreferBuildingPartsOverBuilding extends UnitsOfAnalysisAssignment {

    @Override
    public String label() {
        return "Prefer Building Parts";
    }

    @Override
    public String description() {
        return "If a building consists of building parts, each part will be regarded as a unit of analysis. If no parts are present, the building itself will be taken as unit of analysis.";
    }

    /**
     * Returns a new mutable list: the building's parts in the order getBuildingPartList gives them,
     * or the building itself when it has no parts.
     */
    @Override
    public List<? extends AbstractBuilding> unitsOfAnalysisAsList(Building building) {
        ArrayList<AbstractBuilding> list = new ArrayList<>();
        list.addAll(building.getBuildingPartList());
        if (list.isEmpty()) {
            list.add(building);
        }
        return list;
    }
}
