package eu.weldanor.ade.energy;

/**
 * The Energy ADE end-use types.
 */
public enum EndUseType {
    /**
     * The order here is the iteration order of a building unit's end-use map.
     */
    SPACE_HEATING,
    SPACE_COOLING,
    VENTILATION,
    LIGHTING,
    DOMESTIC_HOT_WATER,
    ELECTRICAL_APPLIANCES,
    COOKING,
    PROCESS,
    OTHER_OR_COMBINATION
}
