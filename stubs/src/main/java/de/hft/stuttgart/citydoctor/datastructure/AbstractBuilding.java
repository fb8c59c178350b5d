/*
 * This project's stand-in for the CityDoctor data-structure library, which no registry serves.
 * It holds only the members that the project calls and reads CityGML through citygml4j.
 */
package de.hft.stuttgart.citydoctor.datastructure;

import org.citygml4j.model.citygml.building.BoundarySurfaceProperty;
import org.citygml4j.model.citygml.generics.AbstractGenericAttribute;
import org.citygml4j.model.citygml.generics.StringAttribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of Building and BuildingPart. Its attribute map is filled from bldg:function (first code),
 * bldg:roofType, bldg:yearOfConstruction (the year as an Integer) and every gen:stringAttribute.
 */
public abstract class AbstractBuilding extends GmlElement {

    private final org.citygml4j.model.citygml.building.AbstractBuilding citygmlCounterpart;
    private final List<BoundarySurface> boundarySurfaces = new ArrayList<>();
    private final Map<String, Object> attributes = new HashMap<>();

    protected AbstractBuilding(org.citygml4j.model.citygml.building.AbstractBuilding citygmlCounterpart) {
        super(citygmlCounterpart.getId());
        this.citygmlCounterpart = citygmlCounterpart;
        for (BoundarySurfaceProperty property : citygmlCounterpart.getBoundedBySurface()) {
            if (property.isSetBoundarySurface()) {
                boundarySurfaces.add(new BoundarySurface(property.getBoundarySurface()));
            }
        }
        if (citygmlCounterpart.isSetFunction()) {
            attributes.put("function", citygmlCounterpart.getFunction().get(0).getValue());
        }
        if (citygmlCounterpart.isSetRoofType()) {
            attributes.put("roofType", citygmlCounterpart.getRoofType().getValue());
        }
        if (citygmlCounterpart.isSetYearOfConstruction()) {
            attributes.put("yearOfConstruction", citygmlCounterpart.getYearOfConstruction().getYear());
        }
        for (AbstractGenericAttribute attribute : citygmlCounterpart.getGenericAttribute()) {
            if (attribute instanceof StringAttribute) {
                attributes.put(attribute.getName(), ((StringAttribute) attribute).getValue());
            }
        }
    }

    public org.citygml4j.model.citygml.building.AbstractBuilding getCitygmlCounterpart() {
        return citygmlCounterpart;
    }

    public List<BoundarySurface> getBoundarySurfaceList() {
        return boundarySurfaces;
    }

    /**
     * Null when neither this object nor its boundary surfaces have geometry; otherwise the highest
     * LOD at which they have it.
     */
    public Geometry getGeometry() {
        for (int lod = 4; lod >= 0; lod--) {
            final int level = lod;
            if (citygmlCounterpart.getLodRepresentation().isSetGeometry(level)
                    || citygmlCounterpart.getBoundedBySurface().stream().anyMatch(property -> property.isSetBoundarySurface()
                            && property.getBoundarySurface().getLodRepresentation().isSetGeometry(level))) {
                return new Geometry(Geometry.LOD.values()[level]);
            }
        }
        return null;
    }

    public void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }

    public Map<String, String> getStringAttributes() {
        Map<String, String> stringAttributes = new HashMap<>();
        attributes.forEach((name, value) -> {
            if (value instanceof String) {
                stringAttributes.put(name, (String) value);
            }
        });
        return stringAttributes;
    }

    public String getStringAttribute(String name, String defaultValue) {
        Object value = attributes.get(name);
        return value instanceof String ? (String) value : defaultValue;
    }

    public Integer getYearOfConstruction() {
        Object value = attributes.get("yearOfConstruction");
        return value instanceof Integer ? (Integer) value : null;
    }

    public String getFunction() {
        return getStringAttribute("function", null);
    }

    public String getBuildingType() {
        return getStringAttribute("buildingType", null);
    }

    public String getRoofType() {
        return getStringAttribute("roofType", null);
    }
}
