/*
 * Abstract base for strategies that turn one building into the units to be analysed. Subclasses
 * supply a label, a description and the list of units, and the base class wraps that list as a
 * stream. The nested enum holds one shared instance per concrete strategy and forwards stream
 * requests to it.
 */
package eu.weldanor.datamodel.assignment;

import de.hft.stuttgart.citydoctor.datastructure.AbstractBuilding;
import de.hft.stuttgart.citydoctor.datastructure.Building;

import java.util.List;
import java.util.stream.Stream;

public abstract class UnitsOfAnalysisAssignment {
    public enum Strategy {
        PreferBuildingPartsOverBuilding(new PreferBuildingPartsOverBuilding()),
        JustTheBuildings(new JustTheBuildings());

        private UnitsOfAnalysisAssignment strategy;

        Strategy(UnitsOfAnalysisAssignment strategy) {
            this.strategy = strategy;
        }

        public UnitsOfAnalysisAssignment getStrategy() {
            return strategy;
        }

        public Stream<? extends AbstractBuilding> unitsOfAnalysis(Building building) {
            return strategy.unitsOfAnalysisAsStream(building);
        }
    }

    public abstract String label();

    public abstract String description();

    public abstract List<? extends AbstractBuilding> unitsOfAnalysisAsList(Building building);

    /**
     * Builds a new stream from the subclass list on every call, so each call asks the strategy
     * again.
     */
    public Stream<? extends AbstractBuilding> unitsOfAnalysisAsStream(Building building) {
        return unitsOfAnalysisAsList(building).stream();
    }

    @Override
    public String toString() {
        return "UnitsOfAnalysisAssignmentStrategy of type " + getClass().getSimpleName();
    }
}
