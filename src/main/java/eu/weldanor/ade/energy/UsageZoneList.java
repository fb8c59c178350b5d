package eu.weldanor.ade.energy;

/**
 * Container for the usage zones of a building unit; it starts empty.
 */
public class UsageZoneList {
}
