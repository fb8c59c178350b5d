/*
 * Immutable x, y, z triple of doubles; GeoCoordinatesAccessor builds extent corners from it and
 * SpatialProperties keeps a building centre as one.
 */
package eu.weldanor.ade.energy;

public class Coord3 {

    private final double x;
    private final double y;
    private final double z;

    public Coord3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }
}
