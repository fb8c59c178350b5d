package eu.weldanor.datamodel.attributes;

import java.util.HashMap;
import java.util.Map;

/**
 * A map where WeldaNorAttributes can be stored. It works like a map where the type has to be known at compile time.
 */
public class WeldaNorAttributeMap {
    // Example of internal map:
    // { "name": {java.lang.String: "baseballfield"}, "yearOfConstruction": {Integer: 1945} }
    private final Map<String, Map<Class<?>, Object>> internalMap = new HashMap<>();

    /**
     * Values are stored under both the name and the type, so attributes with the same name but
     * different types never overwrite each other.
     */
    public <T> void put(WeldaNorAttribute<T> attribute, T value) {
        // Null is accepted only for nullable attributes. For those, storing null makes a later get
        // return null.
        if (value == null && !attribute.isNullable()) {
            throw new IllegalArgumentException("null isn't allowed for " + attribute);
        }

        Map<Class<?>, Object> mapForTextKey = getMapForTextKey(attribute.getName());

        mapForTextKey.put(attribute.getType(), value);
    }

    /**
     * A missing entry and a stored null look the same here. Either one throws for a non-nullable
     * key and returns null for a nullable key.
     */
    public <T> T get(WeldaNorAttribute<T> attribute) {
        Object untypedValue = getUntyped(attribute.getName(), attribute.getType());

        if (untypedValue == null && !attribute.isNullable()) {
            throw new IllegalArgumentException(attribute + " should have been defined.");
        }

        // The cast cannot fail for values stored through put, because put ties each value to this
        // same type.
        return attribute.getType().cast(untypedValue);
    }

    private Map<Class<?>, Object> getMapForTextKey(String textKey) {
        if (! internalMap.containsKey(textKey)) {
            internalMap.put(textKey, new HashMap<>());
        }

        return internalMap.get(textKey);
    }

    private Object getUntyped(String textKey, Class<?> typeKey) {
        if (internalMap.containsKey(textKey)) {
            return internalMap.get(textKey).get(typeKey);
        } else {
            return null;
        }
    }
}
