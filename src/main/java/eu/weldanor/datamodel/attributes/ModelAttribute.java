package eu.weldanor.datamodel.attributes;

/**
 * Typed key for a model-wide value. Its behaviour is that of WeldaNorAttribute.
 */
public class ModelAttribute<T> extends WeldaNorAttribute<T> {
    public ModelAttribute(String name, Class<T> type) {
        super(name, type);
    }

    public ModelAttribute(String name, Class<T> type, boolean isNullable) {
        super(name, type, isNullable);
    }
}
