package eu.weldanor.datamodel;

import eu.weldanor.datamodel.assignment.UnitsOfAnalysisAssignment;
import eu.weldanor.geo.GeoCoordinatesAccessor;

import java.io.File;
import java.io.PrintWriter;

/**
 * Loads the CityGML file named by the first argument, under the strategy named by the optional
 * second argument, prints its units of analysis and coordinates, and reports the buildings that
 * have no year of construction as excluded from processing.
 */
public class LoadModelExample {

    public static void main(String[] args) throws Exception {
        // A second argument must name a Strategy constant exactly, or valueOf throws
        // IllegalArgumentException. With only one argument, the one-argument loader's strategy is
        // used.
        final WeldaNorModel model = args.length > 1
                ? WeldaNorModel.loadModelWithoutSchemaValidation(new File(args[0]), UnitsOfAnalysisAssignment.Strategy.valueOf(args[1]))
                : WeldaNorModel.loadModelWithoutSchemaValidation(new File(args[0]));
        for (WeldaNorBuilding building : model.getWeldaNorBuildings()) {
            System.out.println(building);
            // A building without a year is still printed above. It is only listed in the report at
            // the end.
            if (building.getYearOfConstruction() == null) {
                model.excludeBuildingFromProcessing(building, "no year of construction");
            }
        }
        final GeoCoordinatesAccessor coordinates = model.coordinatesComputedFromBuildingsIfNeeded();
        // Null corners mean neither the model nor its buildings gave an extent, so no coordinate
        // line is printed.
        if (coordinates.getLowerCorner() != null) {
            System.out.printf("Coordinates (%s): lower %.2f %.2f %.2f, upper %.2f %.2f %.2f%n", coordinates.getSrsName(),
                    coordinates.getLowerCorner().getX(), coordinates.getLowerCorner().getY(), coordinates.getLowerCorner().getZ(),
                    coordinates.getUpperCorner().getX(), coordinates.getUpperCorner().getY(), coordinates.getUpperCorner().getZ());
        }
        final PrintWriter writer = new PrintWriter(System.out);
        model.printBuildingsExcludedFromProcessing(writer);
        // A PrintWriter over System.out has no autoflush, so without this the report may never
        // appear. It is not closed, which leaves System.out open.
        writer.flush();
    }
}
