/*
 * This project's stand-in for the CityDoctor data-structure library, which no registry serves.
 * It holds only the members that the project calls and reads CityGML through citygml4j.
 */
package de.hft.stuttgart.citydoctor.writer;

import de.hft.stuttgart.citydoctor.datastructure.Building;
import de.hft.stuttgart.citydoctor.datastructure.Land;
import de.hft.stuttgart.citydoctor.datastructure.Vegetation;
import de.hft.stuttgart.citydoctor.parsers.InvalidGmlFileException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.citygml4j.CityGMLContext;
import org.citygml4j.builder.jaxb.CityGMLBuilderException;
import org.citygml4j.model.citygml.CityGML;
import org.citygml4j.model.citygml.core.AbstractCityObject;
import org.citygml4j.model.citygml.core.CityModel;
import org.citygml4j.model.citygml.core.CityObjectMember;
import org.citygml4j.model.citygml.landuse.LandUse;
import org.citygml4j.model.citygml.vegetation.PlantCover;
import org.citygml4j.model.citygml.vegetation.SolitaryVegetationObject;
import org.citygml4j.xml.io.CityGMLInputFactory;
import org.citygml4j.xml.io.reader.CityGMLReadException;
import org.citygml4j.xml.io.reader.CityGMLReader;

public class CityDoctorModel {

    private final CityModel cityModel;
    private final List<Building> buildings = new ArrayList<>();
    private final List<Land> landObjects = new ArrayList<>();
    private final List<Vegetation> vegetation = new ArrayList<>();

    private CityDoctorModel(CityModel cityModel) {
        this.cityModel = cityModel;
        // This stub turns only top-level buildings, land-use objects and vegetation objects into
        // model objects and skips every other city object, unlike CityDoctor, which also models
        // bridges, transportation and water objects.
        for (CityObjectMember member : cityModel.getCityObjectMember()) {
            AbstractCityObject cityObject = member.getCityObject();
            if (cityObject instanceof org.citygml4j.model.citygml.building.Building) {
                buildings.add(new Building((org.citygml4j.model.citygml.building.Building) cityObject));
            } else if (cityObject instanceof LandUse) {
                landObjects.add(new Land(cityObject.getId()));
            } else if (cityObject instanceof SolitaryVegetationObject || cityObject instanceof PlantCover) {
                vegetation.add(new Vegetation(cityObject.getId()));
            }
        }
    }

    /**
     * Reads without schema validation. Elements of an ADE whose schema is not at hand, such as the
     * Energy ADE, are kept as generic content instead of failing the read.
     */
    public static CityDoctorModel loadWithEnergyADEAndNoSchemaValidation(File file) throws CityGMLReadException, InvalidGmlFileException {
        CityGMLInputFactory inputFactory;
        try {
            inputFactory = CityGMLContext.getInstance().createCityGMLBuilder(CityDoctorModel.class.getClassLoader()).createCityGMLInputFactory();
        } catch (CityGMLBuilderException e) {
            throw new CityGMLReadException("Could not create the CityGML reader", e);
        }
        inputFactory.setProperty(CityGMLInputFactory.USE_VALIDATION, false);
        inputFactory.setProperty(CityGMLInputFactory.FAIL_ON_MISSING_ADE_SCHEMA, false);
        try (CityGMLReader reader = inputFactory.createCityGMLReader(file)) {
            CityGML feature = reader.hasNext() ? reader.nextFeature() : null;
            if (!(feature instanceof CityModel)) {
                throw new InvalidGmlFileException("No CityGML CityModel in " + file.getName());
            }
            return new CityDoctorModel((CityModel) feature);
        }
    }

    public List<Building> getBuildings() {
        return buildings;
    }

    public List<Land> getLandObjects() {
        return landObjects;
    }

    public List<Vegetation> getVegetation() {
        return vegetation;
    }

    public CityModel getCityModel() {
        return cityModel;
    }
}
