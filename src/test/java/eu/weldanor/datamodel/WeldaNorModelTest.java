/*
 * Loads the sample CityGML file and checks WeldaNorModel. It covers which buildings become units
 * of analysis under each strategy, the counts of other city objects, the error for a file without
 * a city model, the exclusion report, the model extent and the rewrapping of buildings. load gives
 * each test a fresh model, so tests may change it freely, and the gmlIds helper compares ids as a
 * set, ignoring order.
 */
package eu.weldanor.datamodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.hft.stuttgart.citydoctor.datastructure.Building;
import de.hft.stuttgart.citydoctor.datastructure.Geometry;
import de.hft.stuttgart.citydoctor.parsers.InvalidGmlFileException;

import eu.weldanor.ade.energy.Coord3;
import eu.weldanor.datamodel.assignment.UnitsOfAnalysisAssignment.Strategy;
import eu.weldanor.geo.GeoCoordinatesAccessor;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WeldaNorModelTest {

    /**
     * A relative path, so the tests must run with the project root as working directory.
     */
    static final File SAMPLE = new File("src/test/resources/sample.gml");

    static WeldaNorModel load() throws Exception {
        return WeldaNorModel.loadModelWithoutSchemaValidation(SAMPLE);
    }

    private static Set<String> gmlIds(WeldaNorModel model) {
        return model.getWeldaNorBuildings().stream().map(WeldaNorBuilding::getGmlId).collect(Collectors.toSet());
    }

    @Test
    void defaultStrategyTakesPartsAndBuildingsWithoutPartsAndSkipsThoseWithoutGeometry() throws Exception {
        final WeldaNorModel model = load();
        // B1 has parts, so its two parts are taken instead of it; B2 has none and is taken itself.
        assertEquals(Set.of("B1_P1", "B1_P2", "B2"), gmlIds(model));
        model.getWeldaNorBuildings().forEach(building -> assertEquals(Geometry.LOD.LOD2, building.getUsedLod()));
        assertEquals("sample", model.getName());
        // There are three CityDoctor buildings but only B1 and B2 show up among the units; per the
        // test name, the third is dropped for lacking geometry.
        assertEquals(3, model.getCityDoctorBuildings().size());
        final Building withParts = model.getCityDoctorBuildings().get(0);
        // The default strategy returns exactly the part list of a building that has parts.
        assertEquals(withParts.getBuildingPartList(), Strategy.PreferBuildingPartsOverBuilding.getStrategy().unitsOfAnalysisAsList(withParts));
        assertEquals(1, model.getLand().size());
        assertEquals(1, model.getVegetation().size());
        // Five members: the three buildings, plus one land object and one vegetation object.
        assertEquals(5, model.getCityGmlModel().getCityObjectMember().size());
    }

    @Test
    void fileWithoutCityModelThrows(@TempDir Path dir) throws Exception {
        final Path file = Files.writeString(dir.resolve("other.xml"), "<?xml version=\"1.0\"?><other/>");
        // Well-formed XML whose root is not a CityGML city model must fail with
        // InvalidGmlFileException rather than load as an empty model.
        assertThrows(InvalidGmlFileException.class, () -> WeldaNorModel.loadModelWithoutSchemaValidation(file.toFile()));
    }

    @Test
    void justTheBuildingsTakesNoParts() throws Exception {
        // Under JustTheBuildings only B2 appears: B1's parts are not taken, and neither is B1
        // itself.
        assertEquals(Set.of("B2"), gmlIds(WeldaNorModel.loadModelWithoutSchemaValidation(SAMPLE, Strategy.JustTheBuildings)));
        // Labels are compared exactly, descriptions only by their opening words.
        assertEquals("Buildings - not Parts", Strategy.JustTheBuildings.getStrategy().label());
        assertTrue(Strategy.JustTheBuildings.getStrategy().description().startsWith("Take just the buildings"));
        assertEquals("Prefer Building Parts", Strategy.PreferBuildingPartsOverBuilding.getStrategy().label());
        assertTrue(Strategy.PreferBuildingPartsOverBuilding.getStrategy().description().startsWith("If a building consists of building parts"));
    }

    @Test
    void exclusionReportGroupsBuildingsByReason() throws Exception {
        final WeldaNorModel model = load();
        final WeldaNorBuilding described = model.getWeldaNorBuildingById("B2");
        // Only B2 gets a centre and footprint, so only its report row carries volume, area and
        // coordinates, while B1_P1 prints its GML id alone.
        described.getSpatialProperties().setCenterGeoCoordinates(new Coord3(125, 225, 0));
        described.getSpatialProperties().setFootprintArea(100);
        model.excludeBuildingFromProcessing(described, "too old");
        model.excludeBuildingFromProcessing(model.getWeldaNorBuildingById("B1_P1"), "too old");
        final WeldaNorBuilding failed = model.getWeldaNorBuildingById("B1_P2");
        final Exception firstError = new IllegalStateException("no roof");
        model.excludeBuildingFromProcessing(failed, firstError);
        // A second exclusion of the same building does not replace its first error, yet the report
        // below still counts it under its own reason.
        model.excludeBuildingFromProcessing(failed, new IllegalArgumentException());
        assertSame(firstError, failed.getProcessingError().get());

        final StringWriter out = new StringWriter();
        model.printBuildingsExcludedFromProcessing(new PrintWriter(out));
        final String report = out.toString();
        // Reasons group the rows, so the two too-old buildings share one heading. Volume and area
        // print with two decimals and X and Y with five, giving 1234.50, 100.00, 125.00000 and
        // 225.00000 for B2, followed by its original id.
        assertTrue(report.contains(String.format("Excluded 2 buildings from processing (reason: too old)%n%n"
                + "# GML ID [-];Volume [m3];Footprint area [m2];X [m];Y [m];Original ID%n"
                + "B2;1234.50;100.00;125.00000;225.00000;12345%nB1_P1%n")), report);
        assertTrue(report.contains("Excluded 1 buildings from processing (reason: no roof)"), report);
        // An exception without a message is reported under its class name.
        assertTrue(report.contains("Excluded 1 buildings from processing (reason: java.lang.IllegalArgumentException)"), report);
    }

    @Test
    void coordinatesComeFromTheEnvelopeOrTheBuildings() throws Exception {
        final GeoCoordinatesAccessor fromEnvelope = load().coordinates();
        // With the sample's own envelope in place, the srsName comes straight from it.
        assertEquals("EPSG:25832", fromEnvelope.getSrsName());
        assertCorners(fromEnvelope);

        final WeldaNorModel withoutEnvelope = load();
        // Once boundedBy is removed, coordinates() finds nothing, while the computed variant still
        // reaches the same corners from the building geometry.
        withoutEnvelope.getCityGmlModel().unsetBoundedBy();
        assertNull(withoutEnvelope.coordinates().getLowerCorner());
        assertCorners(withoutEnvelope.coordinatesComputedFromBuildingsIfNeeded());
    }

    private static void assertCorners(GeoCoordinatesAccessor coordinates) {
        final Coord3 lower = coordinates.getLowerCorner();
        final Coord3 upper = coordinates.getUpperCorner();
        // All six values are compared as one list, so a failure shows the whole extent: lower
        // (100, 200, 0), upper (130, 230, 10).
        assertEquals(List.of(100.0, 200.0, 0.0, 130.0, 230.0, 10.0),
                List.of(lower.getX(), lower.getY(), lower.getZ(), upper.getX(), upper.getY(), upper.getZ()));
    }

    @Test
    void rewrappedBuildingsKeepTheirGmlIds() throws Exception {
        final WeldaNorModel model = load();
        final WeldaNorBuilding original = model.getWeldaNorBuildingById("B2");
        // Each new wrapper is built from the old one's BuildingUnit, so lookup by id still works
        // after the reset and returns the very same unit.
        model.resetWeldaNorBuildings(model.getWeldaNorBuildings().stream()
                .map(building -> new WeldaNorBuilding(building.getBuildingUnit()))
                .collect(Collectors.toList()));
        assertEquals(3, model.weldaNorBuildingsCount());
        assertSame(original.getBuildingUnit(), model.getWeldaNorBuildingById("B2").getBuildingUnit());
    }
}
