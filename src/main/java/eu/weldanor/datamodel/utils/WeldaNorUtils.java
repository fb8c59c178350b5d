/*
 * Picks an id for a BoundarySurfaceUnit: the gml id of its boundary surface, or the gml id of the
 * first referenced polygon when the surface id equals the empty string.
 */
package eu.weldanor.datamodel.utils;

import de.hft.stuttgart.citydoctor.datastructure.BoundarySurface;
import de.hft.stuttgart.citydoctor.datastructure.Polygon;

import eu.weldanor.ade.energy.BoundarySurfaceUnit;

import java.util.List;

public class WeldaNorUtils {

	public static String getBoundarySurfaceUnitId(BoundarySurfaceUnit boundarySurfaceUnit) {
		final BoundarySurface bs = boundarySurfaceUnit.getBoundarySurface();
		final String bsId = bs.getGmlId();

		if (bsId.equals("")) {
			return getPolygonIdForBoundarySurfaceUnit(boundarySurfaceUnit);
		}

		return bsId;
	}

	/**
	 * An empty list of LOD-referenced polygons makes get(0) throw IndexOutOfBoundsException, so
	 * the surface needs at least one such polygon.
	 */
	public static String getPolygonIdForBoundarySurfaceUnit(BoundarySurfaceUnit boundarySurfaceUnit) {
		final BoundarySurface bs = boundarySurfaceUnit.getBoundarySurface();
		final List<Polygon> polygons = bs.getLODReferencedPolygons();

		// Only the first referenced polygon is used for the id
		return polygons.get(0).getGmlId();
	}

}
