package eu.weldanor.datamodel.attributes;

/**
 * Typed key for a WeldaNorAttributeMap: a name together with the type of its value. Unless stated
 * otherwise, the attribute is not nullable.
 */
public class WeldaNorAttribute<T> {

    private final String name;
    private final Class<T> type;
    /**
     * This class only stores the flag and checks no value against it itself.
     */
    private final boolean isNullable;

    public WeldaNorAttribute(String name, Class<T> type) {
        this(name, type, false);
    }

    public WeldaNorAttribute(String name, Class<T> type, boolean isNullable) {
        this.name = name;
        this.type = type;
        this.isNullable = isNullable;
    }

    public String getName() {
        return name;
    }

    public Class<T> getType() {
        return type;
    }

    public boolean isNullable() {
        return isNullable;
    }

    @Override
    public String toString() {
        // Only the name is printed, so attributes with the same name but different types print
        // alike.
        return name;
    }
}
