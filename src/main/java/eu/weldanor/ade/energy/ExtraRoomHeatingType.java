package eu.weldanor.ade.energy;

/**
 * Heating state of an attic or a basement.
 */
public enum ExtraRoomHeatingType {
    /**
     * A field of this type stays null while no state has been set.
     */
    HEATED,
    NOT_HEATED,
    NO_ROOM
}
