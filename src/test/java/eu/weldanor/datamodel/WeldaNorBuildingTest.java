/*
 * Checks WeldaNorBuilding against the sample model. It covers how source attributes are mapped
 * onto the Energy ADE properties, the views a building gives of the wrapped CityDoctor building,
 * typed attribute keys, lazy creation of end uses and the ids of boundary surface units. Each test
 * loads its own model through WeldaNorModelTest.load, so the setters called here do not leak into
 * other tests.
 */
package eu.weldanor.datamodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.weldanor.ade.energy.EndUse;
import eu.weldanor.ade.energy.EndUseType;
import eu.weldanor.ade.energy.ExtraRoomHeatingType;
import eu.weldanor.datamodel.attributes.BuildingAttribute;
import eu.weldanor.datamodel.attributes.ModelAttribute;
import eu.weldanor.datamodel.utils.WeldaNorUtils;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class WeldaNorBuildingTest {

    @Test
    void attributeSynonymsAreMappedWhenTheBuildingIsCreated() throws Exception {
        final WeldaNorBuilding building = WeldaNorModelTest.load().getWeldaNorBuildingById("B2");
        // yearOfConstruction 1950, PLUTO_year_built 1965, baujahr 900
        assertEquals(1965, building.getYearOfConstruction());
        // Attic heating is expected null while basement heating is mapped, so one heating state
        // can be set without the other.
        assertNull(building.getPhysicsProperties().getAtticHeating());
        assertEquals(ExtraRoomHeatingType.NOT_HEATED, building.getPhysicsProperties().getBasementHeating());
        assertEquals(1234.5, building.getSpatialProperties().getGrossVolume());
        assertEquals(210.0, building.getPhysicsProperties().getHeatedArea());
        // 0.0 is the default of the double field, so this passes whenever no U value is mapped.
        assertEquals(0.0, building.getPhysicsProperties().getMeanUValue());
        assertEquals("A1", building.getFunction());
        // The original id is read from the wrapped CityDoctor building with "-" as fallback; the
        // exclusion report in WeldaNorModelTest prints the same 12345 in its last column.
        assertEquals("12345", building.getCityDoctorBuilding().getStringAttribute("originalId", "-"));
    }

    @Test
    void buildingViewsReadTheWrappedBuilding() throws Exception {
        final WeldaNorModel model = WeldaNorModelTest.load();
        final WeldaNorBuilding part = model.getWeldaNorBuildingById("B1_P1");
        assertEquals("1000", part.getFunction());
        assertEquals(1975, part.getYearOfConstruction());
        // Each unit answers from its own data: the part B1_P1 is not flat-roofed while B2 is.
        assertFalse(part.isFlatRoof());
        assertTrue(model.getWeldaNorBuildingById("B2").isFlatRoof());
        // Setting the building type and reading it back shows that setter and getter meet on one
        // stored value, and the building still reports no processing error afterwards.
        part.setBuildingType("residential");
        assertEquals("residential", part.getBuildingType());
        assertTrue(part.noProcessingError());
    }

    @Test
    void typedAttributesKeepTypesApartAndGuardNull() throws Exception {
        final WeldaNorModel model = WeldaNorModelTest.load();
        final WeldaNorBuilding building = model.getWeldaNorBuildingById("B2");
        // The two keys share the name storeys but differ in type, and each keeps its own value, so
        // the store tells keys apart by type as well as by name.
        final BuildingAttribute<Integer> storeysAsNumber = new BuildingAttribute<>("storeys", Integer.class);
        final BuildingAttribute<String> storeysAsText = new BuildingAttribute<>("storeys", String.class);
        // Declared nullable, so storing null is allowed and reads back as null; the non-nullable
        // key below rejects null with IllegalArgumentException instead.
        final BuildingAttribute<String> note = new BuildingAttribute<>("note", String.class, true);
        building.setAttribute(storeysAsNumber, 3);
        building.setAttribute(storeysAsText, "three");
        building.setAttribute(note, null);
        assertEquals(3, building.getAttribute(storeysAsNumber));
        assertEquals("three", building.getAttribute(storeysAsText));
        assertNull(building.getAttribute(note));
        assertThrows(IllegalArgumentException.class, () -> building.setAttribute(storeysAsNumber, null));

        final ModelAttribute<Double> area = new ModelAttribute<>("area", Double.class);
        // Reading a model attribute that was never set throws rather than returning null, with a
        // message built from the attribute name.
        final IllegalArgumentException missing = assertThrows(IllegalArgumentException.class, () -> model.getAttribute(area));
        assertEquals("area should have been defined.", missing.getMessage());
        model.setAttribute(area, 12.5);
        assertEquals(12.5, model.getAttribute(area));
    }

    @Test
    void endUseIsCreatedOnFirstUse() throws Exception {
        final WeldaNorBuilding building = WeldaNorModelTest.load().getWeldaNorBuildingById("B2");
        // With no end use of that type, the demand is an empty Optional rather than an exception.
        assertEquals(Optional.empty(), building.energyDemand(EndUseType.SPACE_HEATING));
        // An empty Optional still creates the EndUse and sets its type; only the demand stays
        // unset.
        building.setEndUse(EndUseType.SPACE_HEATING, Optional.empty());
        final EndUse endUse = building.getEndUseMap().get(EndUseType.SPACE_HEATING);
        assertEquals(EndUseType.SPACE_HEATING, endUse.getType());
        assertEquals(Optional.empty(), building.energyDemand(EndUseType.SPACE_HEATING));
        building.setEndUse(EndUseType.SPACE_HEATING, Optional.of(1200));
        // The second call updates the existing EndUse in place rather than putting a new one in
        // the map.
        assertSame(endUse, building.getEndUseMap().get(EndUseType.SPACE_HEATING));
        assertEquals(Optional.of(1200), building.energyDemand(EndUseType.SPACE_HEATING));
    }

    @Test
    void boundarySurfaceUnitIdFallsBackToFirstPolygon() throws Exception {
        final WeldaNorBuilding building = WeldaNorModelTest.load().getWeldaNorBuildingById("B2");
        final List<String> ids = building.getBoundarySurfaceUnits().stream()
                .map(WeldaNorUtils::getBoundarySurfaceUnitId)
                .collect(Collectors.toList());
        // The first surface keeps its own id; per the test name, the second falls back to the id
        // of its first polygon, B2_roof_poly.
        assertEquals(List.of("B2_ground", "B2_roof_poly"), ids);
    }
}
