/*
 * This project's stand-in for the CityDoctor data-structure library, which no registry serves.
 * It holds only the members that the project calls and reads CityGML through citygml4j.
 */
package de.hft.stuttgart.citydoctor.datastructure;

import java.util.HashMap;
import java.util.Map;

/**
 * Common base: a gml id, "" when the element has none, and extensions looked up by their class.
 */
public abstract class GmlElement {

    private final String gmlId;
    private final Map<Class<?>, Object> extensions = new HashMap<>();

    protected GmlElement(String gmlId) {
        this.gmlId = gmlId == null ? "" : gmlId;
    }

    public String getGmlId() {
        return gmlId;
    }

    public void addExtension(Object extension) {
        extensions.put(extension.getClass(), extension);
    }

    public <T> T getExtension(Class<T> type) {
        return type.cast(extensions.get(type));
    }
}
