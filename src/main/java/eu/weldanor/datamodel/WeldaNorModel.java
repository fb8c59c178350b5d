/*
 * Loads a CityDoctor model, optionally from a file with Energy ADE support and no schema
 * validation. It expands each building into units of analysis with a strategy, by default
 * preferring building parts, and wraps every unit that has geometry in a WeldaNorBuilding keyed by
 * gml id. Callers can later replace that set, record buildings excluded from processing as
 * semicolon-separated lines grouped by reason, and print a summary followed by the lists per
 * reason. Geo coordinate accessors are built lazily from the CityDoctor model on first request and
 * then reused. The model also keeps its own typed attribute map.
 */
package eu.weldanor.datamodel;

import de.hft.stuttgart.citydoctor.datastructure.AbstractBuilding;
import de.hft.stuttgart.citydoctor.datastructure.Building;
import de.hft.stuttgart.citydoctor.datastructure.Geometry;
import de.hft.stuttgart.citydoctor.datastructure.Land;
import de.hft.stuttgart.citydoctor.datastructure.Vegetation;
import de.hft.stuttgart.citydoctor.parsers.InvalidGmlFileException;
import de.hft.stuttgart.citydoctor.writer.CityDoctorModel;

import eu.weldanor.ade.energy.Coord3;
import eu.weldanor.datamodel.assignment.UnitsOfAnalysisAssignment;
import eu.weldanor.datamodel.attributes.ModelAttribute;
import eu.weldanor.datamodel.attributes.WeldaNorAttributeMap;
import eu.weldanor.geo.GeoCoordinatesAccessor;

import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.citygml4j.model.citygml.core.CityModel;
import org.citygml4j.xml.io.reader.CityGMLReadException;

/**
 * Holds the WeldaNor buildings of one loaded CityDoctor model, keyed by gml id, together with
 * per-reason lists of buildings excluded from processing.
 */
public class WeldaNorModel {


    private static final Logger LOGGER = Logger.getLogger(WeldaNorModel.class.getName());

    /**
     * This strategy is used by the one-argument loader and the two-argument constructor.
     */
    private static final UnitsOfAnalysisAssignment.Strategy DEFAULT_STRATEGY = UnitsOfAnalysisAssignment.Strategy.PreferBuildingPartsOverBuilding;

    /**
     * Create WeldaNorModel from file. Does not validate GML file against XSDs.
     * Loads model with EnergyADE Support
     */
    public static WeldaNorModel loadModelWithoutSchemaValidation(File file, UnitsOfAnalysisAssignment.Strategy strategy) throws CityGMLReadException, InvalidGmlFileException {
        CityDoctorModel cityDoctorModel = CityDoctorModel.loadWithEnergyADEAndNoSchemaValidation(file);
        return new WeldaNorModel(cityDoctorModel, file, strategy);
    }

    /**
     * Create WeldaNorModel from file. Does not validate GML file against XSDs.
     *
     * @param file file to load model from.
     * @return the model.
     */
    public static WeldaNorModel loadModelWithoutSchemaValidation(File file) throws CityGMLReadException, InvalidGmlFileException {
        return loadModelWithoutSchemaValidation(file, DEFAULT_STRATEGY);
    }

    /**
     * Keyed by gml id; if two units share an id, the one put later replaces the earlier one.
     */
    private final Map<String, WeldaNorBuilding> weldaNorBuildings = new HashMap<>();

    /**
     * Maps each reason to preformatted description lines, each already ending in a line separator;
     * as a HashMap it prints reasons in no defined order.
     */
    private final Map<String, List<String>> buildingsExcludedFromProcessing = new HashMap<>();
    private final WeldaNorAttributeMap modelAttributes = new WeldaNorAttributeMap();
    /**
     * Each accessor below fills and returns its own cached value.
     */
    private GeoCoordinatesAccessor coordinates; // cached value
    private GeoCoordinatesAccessor coordinatesComputedFromBuildings; // cached value

    private final CityDoctorModel cityDoctorModel;
    private final File importedFile;

    public WeldaNorModel(CityDoctorModel cityDoctorModel, File importedFile) {
        this(cityDoctorModel, importedFile, DEFAULT_STRATEGY);
    }

    public WeldaNorModel(CityDoctorModel cityDoctorModel, File importedFile, UnitsOfAnalysisAssignment.Strategy strategy) {
        this.cityDoctorModel = cityDoctorModel;
        this.importedFile = importedFile;
        // Buildings are created inside the constructor, so the count logged next already includes
        // them.
        createWeldaNorBuildingsFromCityDoctorBuildings(strategy);
        // The guard skips String.format entirely when INFO is not logged.
        if (LOGGER.isLoggable(Level.INFO)) {
            LOGGER.log(Level.INFO,
                    String.format("Number of imported building in model %s: %S.",
                            importedFile.getName(), weldaNorBuildings.size()));
        }
    }

    public GeoCoordinatesAccessor coordinatesComputedFromBuildingsIfNeeded() {
        // Computed from the CityDoctor model rather than from the wrapper map, so
        // resetWeldaNorBuildings does not change the cached result.
        if (coordinatesComputedFromBuildings == null) {
            coordinatesComputedFromBuildings = GeoCoordinatesAccessor.coordinatesComputedFromBuildingsIfNeeded(cityDoctorModel);
        }
        return coordinatesComputedFromBuildings;
    }

    public GeoCoordinatesAccessor coordinates() {
        if (coordinates == null) {
            coordinates = GeoCoordinatesAccessor.coordinates(cityDoctorModel);
        }
        return coordinates;
    }

    public void excludeBuildingFromProcessing(final WeldaNorBuilding building, final String exclusionReason) {
        String buildingDescription;
        final Coord3 coords = building.getSpatialProperties().getCenterGeoCoordinates();
        // Without centre coordinates only the gml id is written, so the line has fewer columns
        // than the list header printed later.
        if (coords == null) {
            buildingDescription = String.format("%s%n", building.getGmlId());
        } else {
            // This gives, for example, "b1;1234.57;88.20;9.18000;48.77800;-", with "-" when the
            // building has no originalId attribute; %.2f and %.5f use the default locale, which
            // may print a comma as the decimal mark.
            buildingDescription = String.format(
                    "%s;%.2f;%.2f;%.5f;%.5f;%s%n",
                    building.getGmlId(),
                    building.getSpatialProperties().getGrossVolume(),
                    building.getSpatialProperties().getFootprintArea(),
                    coords.getX(),
                    coords.getY(),
                    building.getCityDoctorBuilding().getStringAttribute("originalId", "-")
            );
        }
        // The list for a reason is created on its first use, so only reasons that occurred appear
        // in the output.
        buildingsExcludedFromProcessing.computeIfAbsent(exclusionReason, k -> new ArrayList<>()).add(buildingDescription);
    }

    public void excludeBuildingFromProcessing(WeldaNorBuilding building, Exception exclusionReason) {
        // The error is stored on the building only if it has none yet. The grouping key is the
        // message, or the class name when the message is null, and it is interned so equal reason
        // strings share one instance.
        building.setProcessingError(exclusionReason);
        excludeBuildingFromProcessing(building, Optional.ofNullable(exclusionReason.getMessage()).orElse(exclusionReason.getClass().getName()).intern());
    }

    public void printBuildingsExcludedFromProcessing(PrintWriter writer) {
        writer.println("======================== Summary ========================");
        writer.println();
        // The first pass prints only the count per reason. The second pass repeats each count and
        // then lists the lines, both in the map's iteration order.
        buildingsExcludedFromProcessing.forEach((reason, buildingDescriptions) -> writer.printf(
                "Excluded %s buildings from processing (reason: %s)%n",
                buildingDescriptions.size(),
                reason
        ));
        writer.println();
        writer.println();
        writer.println("================ Excluded buildings lists ===============");
        writer.println();
        buildingsExcludedFromProcessing.forEach((reason, buildingDescriptions) -> {
            writer.printf(
                    "Excluded %s buildings from processing (reason: %s)%n%n",
                    buildingDescriptions.size(),
                    reason
            );
            // This header matches the six fields written when centre coordinates are known.
            writer.printf("# GML ID [-];Volume [m3];Footprint area [m2];X [m];Y [m];Original ID%n");
            for (String buildingDescription : buildingDescriptions) {
                writer.print(buildingDescription);
            }
            writer.println();
            writer.println();
        });
    }


    public String getName() {
        final String filename = importedFile.getName();
        // For example, "city.gml" gives "city", "a.b.gml" gives "a.b", a name with no dot is
        // returned whole, and ".gml" gives an empty name.
        final int idx = filename.lastIndexOf('.');
        return idx < 0 ? filename : filename.substring(0, idx);
    }

    public Collection<WeldaNorBuilding> getWeldaNorBuildings() {
        // A read-only view that reflects later changes to the map, including those made by
        // resetWeldaNorBuildings.
        return Collections.unmodifiableCollection(weldaNorBuildings.values());
    }

    public int weldaNorBuildingsCount() {
        return weldaNorBuildings.size();
    }

    public void resetWeldaNorBuildings(Collection<WeldaNorBuilding> buildings) {
        // The old wrappers are dropped entirely; for duplicate gml ids in the input, the last one
        // wins.
        this.weldaNorBuildings.clear();
        for (final WeldaNorBuilding building : buildings) {
            this.weldaNorBuildings.put(building.getGmlId(), building);
        }
    }

    public WeldaNorBuilding getWeldaNorBuildingById(String gmlId) {
        // Returns null for an unknown gml id.
        return weldaNorBuildings.get(gmlId);
    }

    public List<Building> getCityDoctorBuildings() {
        return Collections.unmodifiableList(cityDoctorModel.getBuildings());
    }

    public List<Land> getLand() {
        // Unlike the buildings and vegetation getters, this list is returned without an
        // unmodifiable wrapper.
        return cityDoctorModel.getLandObjects();
    }

    public List<Vegetation> getVegetation() {
        return Collections.unmodifiableList(cityDoctorModel.getVegetation());
    }

    public CityModel getCityGmlModel() {
        return cityDoctorModel.getCityModel();
    }


    @Override
    public String toString() {
        return getName();
    }

    public <T> void setAttribute(ModelAttribute<T> attribute, T value) {
        modelAttributes.put(attribute, value);
    }

    public <T> T getAttribute(ModelAttribute<T> attribute) {
        return modelAttributes.get(attribute);
    }

    /**
     * A unit of analysis without geometry is skipped and gets no WeldaNor building; for the
     * others, the used LOD is taken from that geometry.
     */
    private void createWeldaNorBuildingsFromCityDoctorBuildings(UnitsOfAnalysisAssignment.Strategy strategy) {
        // flatMap lets the strategy turn each building into zero or more units of analysis.
        getCityDoctorBuildings().stream()
                .flatMap(strategy::unitsOfAnalysis)
                .forEach(citydoctorBuilding -> {
                    Geometry geom = citydoctorBuilding.getGeometry();
                    // Units without geometry are not entered in the map and are not recorded as
                    // excluded either.
                    if (geom != null) {
                        WeldaNorBuilding weldaNorBuilding = createAndAddWeldaNorBuilding(citydoctorBuilding);
                        weldaNorBuilding.setUsedLod(geom.getLod());

                    }
                });
    }

    private WeldaNorBuilding createAndAddWeldaNorBuilding(AbstractBuilding cityDoctorBuilding) {
        // The wrapper's constructor attaches its extensions to the building and runs the synonym
        // mapping before the wrapper is put into the map.
        WeldaNorBuilding weldaNorBuilding = new WeldaNorBuilding(cityDoctorBuilding);
        weldaNorBuildings.put(weldaNorBuilding.getGmlId(), weldaNorBuilding);
        return weldaNorBuilding;
    }

}
