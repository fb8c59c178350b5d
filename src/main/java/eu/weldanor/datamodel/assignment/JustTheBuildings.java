/*
 * Strategy that gives exactly one unit of analysis per building: the building itself, with any
 * building parts it contains ignored.
 */
package eu.weldanor.datamodel.assignment;

import de.hft.stuttgart.citydoctor.datastructure.AbstractBuilding;
import de.hft.stuttgart.citydoctor.datastructure.Building;

import java.util.Collections;
import java.util.List;

public class JustTheBuildings extends UnitsOfAnalysisAssignment {
    @Override
    public String label() {
        return "Buildings - not Parts";
    }

    @Override
    public String description() {
        return "Take just the buildings as units of analysis, not any building parts (even if they stand alone).";
    }

    @Override
    public List<AbstractBuilding> unitsOfAnalysisAsList(Building building) {
        // Returns an immutable one-element list, so callers can't add units to it or remove them.
        return Collections.singletonList(building);
    }
}
