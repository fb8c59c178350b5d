/*
 * Wraps one CityDoctor boundary surface so Energy ADE data can hang off it; BuildingUnit collects
 * one per surface, looked up as that surface's extension.
 */
package eu.weldanor.ade.energy;

import de.hft.stuttgart.citydoctor.datastructure.BoundarySurface;

/**
 * Energy ADE unit attached to one boundary surface.
 */
public class BoundarySurfaceUnit {

    private final BoundarySurface boundarySurface;

    public BoundarySurfaceUnit(BoundarySurface boundarySurface) {
        this.boundarySurface = boundarySurface;
    }

    public BoundarySurface getBoundarySurface() {
        return boundarySurface;
    }
}
