/*
 * Copies selected string attributes of a building's CityDoctor building into typed fields. Spatial
 * and physics properties get parsed doubles, the refurbishment year, the variant and the heating
 * types. Construction year, function and an original id are written back as attributes under
 * unified names. mapBuildingEnergyADEAttributes is the entry point: it fetches the attribute map
 * once and passes it to each mapping step in turn. Unparseable numbers and unknown heating words
 * are logged and skipped rather than thrown.
 */
package eu.weldanor.datamodel.attributes;

import eu.weldanor.ade.energy.ExtraRoomHeatingType;
import eu.weldanor.ade.energy.PhysicsProperties;
import eu.weldanor.ade.energy.SpatialProperties;
import eu.weldanor.datamodel.WeldaNorBuilding;

import java.util.Map;
import java.util.function.ObjDoubleConsumer;
import java.util.logging.Logger;

public class AttributeSynonyms {
    private static final Logger LOGGER = Logger.getLogger(AttributeSynonyms.class.getName());

    private static final String ATTIC_HEATING = "atticHeating";
    private static final String BASEMENT_HEATING = "basementHeating";


    /**
     * Private, so the class is used only through its static entry point.
     */
    private AttributeSynonyms() {
    }

    /**
     * Each step writes its own targets, so none relies on another having run first; keys that are
     * absent leave the building unchanged.
     */
    public static void mapBuildingEnergyADEAttributes(WeldaNorBuilding building) {
        Map<String, String> attributeMap = building.getCityDoctorBuilding().getStringAttributes();
        mapSpatialAttributes(building, attributeMap);
        mapPhysicsAttributes(building, attributeMap);
        mapYearOfConstruction(building, attributeMap);
        mapBuildingFunction(building, attributeMap);
        mapOriginalId(building, attributeMap);
    }

    private static void mapOriginalId(WeldaNorBuilding building, Map<String, String> attributeMap) {
        // Copies only when the source key exists; otherwise any existing originalId is left
        // untouched.
        if (attributeMap.containsKey("DOITT_ID")) {
            building.getCityDoctorBuilding().setAttribute("originalId", attributeMap.get("DOITT_ID"));
        }
    }

    private static void mapBuildingFunction(WeldaNorBuilding building, Map<String, String> attributeMap) {
        // Copies the PLUTO building class value unchanged into the function attribute, with no
        // translation of its code.
        if (attributeMap.containsKey("PLUTO_building_class")) {
            building.getCityDoctorBuilding().setAttribute("function", attributeMap.get("PLUTO_building_class"));
        }
    }

    private static void mapYearOfConstruction(WeldaNorBuilding building, Map<String, String> attributeMap) {
        // Synonyms are checked in array order and every valid value overwrites the previous write,
        // so the last valid key wins; e.g. yearOfConstruction=1950 and baujahr=1962 yield 1962.
        String[] yearOfConstructionSynonyms = {"yearOfConstruction", "PLUTO_year_built", "baujahr"};
        for (String yearOfConstruction : yearOfConstructionSynonyms) {
            if (attributeMap.containsKey(yearOfConstruction)) {
                try {
                    Integer value = Integer.parseInt(attributeMap.get(yearOfConstruction));
                    // Years of 1000 or less, such as 0 or 999, are skipped without any warning.
                    if (value > 1000) {
                        building.getCityDoctorBuilding().setAttribute("yearOfConstruction", value );
                    }
                } catch (NumberFormatException ex) {
                    LOGGER.warning("Invalid value for " + yearOfConstruction + " in building " + building.getGmlId());
                }
            }
        }
    }

    private static void mapPhysicsAttributes(WeldaNorBuilding building, Map<String, String> attributeMap) {
        PhysicsProperties phProp = building.getPhysicsProperties();

        // Touches only the refurbishment year, so its position among the other physics fields
        // doesn't change the outcome.
        mapYearOfRefurbishment(building, attributeMap, phProp);

        if (attributeMap.containsKey("variant")) {
            String value = attributeMap.get("variant");
            // An empty variant string is ignored, keeping whatever variant was already set.
            if (! value.isEmpty()) {
                phProp.setVariant(value);
            }
        }

        if (attributeMap.containsKey(ATTIC_HEATING)) {
            String value = attributeMap.get(ATTIC_HEATING);
            // Matching is case-insensitive, so 'Heated' and 'NOTHEATED' both match; any other word
            // is logged and leaves the attic heating unchanged.
            switch (value.toLowerCase()) {
            case "heated":
                phProp.setAtticHeating(ExtraRoomHeatingType.HEATED);
                break;
            case "notheated":
                phProp.setAtticHeating(ExtraRoomHeatingType.NOT_HEATED);
                break;
            case "noroom":
                phProp.setAtticHeating(ExtraRoomHeatingType.NO_ROOM);
                break;
            default:
                LOGGER.warning(String.format("Ignoring %s attribute '%s' for building %s", ATTIC_HEATING, value, building));
            }
        }
        if (attributeMap.containsKey(BASEMENT_HEATING)) {
            String value = attributeMap.get(BASEMENT_HEATING);
            // Same case-insensitive mapping as for the attic, applied to basement heating.
            switch (value.toLowerCase()) {
            case "heated":
                phProp.setBasementHeating(ExtraRoomHeatingType.HEATED);
                break;
            case "notheated":
                phProp.setBasementHeating(ExtraRoomHeatingType.NOT_HEATED);
                break;
            case "noroom":
                phProp.setBasementHeating(ExtraRoomHeatingType.NO_ROOM);
                break;
            default:
                LOGGER.warning(String.format("Ignoring %s attribute '%s' for building %s", BASEMENT_HEATING, value, building));
            }
        }

        // The source key heatVolume feeds setHeatedVolume; each key is parsed on its own, so one
        // bad number doesn't stop the rest.
        setPhPropIfDoubleAttribute("heatedArea", phProp, PhysicsProperties::setHeatedArea, attributeMap);
        setPhPropIfDoubleAttribute("indirectlyHeatedAreaRatio", phProp, PhysicsProperties::setIndirectlyHeatedAreaRatio, attributeMap);
        setPhPropIfDoubleAttribute("heatVolume", phProp, PhysicsProperties::setHeatedVolume, attributeMap);
        setPhPropIfDoubleAttribute("meanU", phProp, PhysicsProperties::setMeanUValue, attributeMap);
        setPhPropIfDoubleAttribute("thermalBridge", phProp, PhysicsProperties::setThermalBridgeUValue, attributeMap);
        setPhPropIfDoubleAttribute("thermalCapacity", phProp, PhysicsProperties::setBuildingEffectiveThermalCapacity, attributeMap);
        setPhPropIfDoubleAttribute("infiltrationRate", phProp, PhysicsProperties::setInfiltrationRate, attributeMap);
    }

    private static void mapYearOfRefurbishment(WeldaNorBuilding building, Map<String, String> attributeMap, PhysicsProperties phProp) {
        // Same last-valid-wins rule as for construction year: e.g. PLUTO_year_altered_1=1980 and
        // PLUTO_year_altered_2=2005 end as 2005.
        String[] yearOfRefurbishmentSynonyms = {"yearOfRefurbishment", "PLUTO_year_altered_1", "PLUTO_year_altered_2"};
        for (String yearOfRefurbishment : yearOfRefurbishmentSynonyms) {
            try {
                if (attributeMap.containsKey(yearOfRefurbishment) ) {
                    Integer value = Integer.parseInt(attributeMap.get(yearOfRefurbishment));
                    // Values of 1000 or less are dropped without a warning.
                    if (value > 1000) {
                        phProp.setYearOfRefurbishment(value);
                    }
                }
            } catch (NumberFormatException ex) {
                LOGGER.warning("Invalid value for " + yearOfRefurbishment + " in building " + building.getGmlId());
            }
        }
    }

    private static void mapSpatialAttributes(WeldaNorBuilding building, Map<String, String> attributeMap) {
        SpatialProperties spProp = building.getSpatialProperties();

        // Each key is optional and independent; a missing key leaves the property as it was.
        setSpPropIfDoubleAttribute("averageStoreyHeight", spProp, SpatialProperties::setAverageStoreyHeight, attributeMap);
        setSpPropIfDoubleAttribute("basementCeilingHeight", spProp, SpatialProperties::setBasementCeilingHeightAboveGroundSurface, attributeMap);
        setSpPropIfDoubleAttribute("eavesHeight", spProp, SpatialProperties::setEavesHeight, attributeMap);
        setSpPropIfDoubleAttribute("grossVolume", spProp, SpatialProperties::setGrossVolume, attributeMap);
        setSpPropIfDoubleAttribute("meanHeight", spProp, SpatialProperties::setMeanHeight, attributeMap);
        setSpPropIfDoubleAttribute("ridgeHeight", spProp, SpatialProperties::setRidgeHeight, attributeMap);
    }

    /**
     * Parses with Double.parseDouble, which also accepts forms such as '1e3' or 'NaN', then
     * unboxes the result into the primitive double the setter takes.
     */
    private static void setSpPropIfDoubleAttribute(String attributeName,
                                                     SpatialProperties spProp,
                                                     ObjDoubleConsumer<SpatialProperties> setter,
                                                     Map<String, String> attributeMap) {
        if (attributeMap.containsKey(attributeName)) {
            try {
                Double value = Double.parseDouble(attributeMap.get(attributeName));
                setter.accept(spProp, value);
            } catch (NumberFormatException ex) {
                // The warning names only the attribute, not the building or the rejected value.
                LOGGER.warning("Invalid value  for " + attributeName);
            }
        }
    }

    /**
     * Twin of setSpPropIfDoubleAttribute for PhysicsProperties, with the same parsing and logging.
     */
    private static void setPhPropIfDoubleAttribute(String attributeName,
                                                     PhysicsProperties phProp,
                                                     ObjDoubleConsumer<PhysicsProperties> setter,
                                                     Map<String, String> attributeMap) {
        if (attributeMap.containsKey(attributeName)) {
            try {
                Double value = Double.parseDouble(attributeMap.get(attributeName));
                setter.accept(phProp, value);
            } catch (NumberFormatException ex) {
                LOGGER.warning("Invalid value  for " + attributeName);
            }
        }
    }
}
