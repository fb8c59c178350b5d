package eu.weldanor.datamodel.attributes;

/**
 * Typed key for a per-building value. All of its behaviour comes from WeldaNorAttribute.
 */
public class BuildingAttribute<T> extends WeldaNorAttribute<T> {

    public BuildingAttribute(String name, Class<T> type) {
        super(name, type);
    }

    public BuildingAttribute(String name, Class<T> type, boolean isNullable) {
        super(name, type, isNullable);
    }
}
