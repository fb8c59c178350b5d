/*
 * This project's stand-in for the CityDoctor data-structure library, which no registry serves.
 * It holds only the members that the project calls and reads CityGML through citygml4j.
 */
package de.hft.stuttgart.citydoctor.datastructure;

import org.citygml4j.model.citygml.building.AbstractBoundarySurface;
import org.citygml4j.model.gml.geometry.aggregates.MultiSurfaceProperty;
import org.citygml4j.model.gml.geometry.primitives.SurfaceProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BoundarySurface extends GmlElement {

    private final List<Polygon> polygons = new ArrayList<>();

    /**
     * A surface member given only as an xlink reference stands for the polygon that it names.
     */
    public BoundarySurface(AbstractBoundarySurface citygmlSurface) {
        super(citygmlSurface.getId());
        for (MultiSurfaceProperty lodMultiSurface : Arrays.asList(citygmlSurface.getLod2MultiSurface(),
                citygmlSurface.getLod3MultiSurface(), citygmlSurface.getLod4MultiSurface())) {
            if (lodMultiSurface == null || !lodMultiSurface.isSetMultiSurface()) {
                continue;
            }
            for (SurfaceProperty member : lodMultiSurface.getMultiSurface().getSurfaceMember()) {
                if (member.isSetSurface()) {
                    polygons.add(new Polygon(member.getSurface().getId()));
                } else if (member.isSetHref()) {
                    polygons.add(new Polygon(member.getHref().substring(member.getHref().indexOf('#') + 1)));
                }
            }
        }
    }

    /**
     * The polygons of its LOD multi-surfaces, in document order.
     */
    public List<Polygon> getLODReferencedPolygons() {
        return polygons;
    }
}
