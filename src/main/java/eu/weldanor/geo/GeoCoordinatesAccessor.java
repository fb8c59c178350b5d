/*
 * Turns a GML envelope into an srsName and two Coord3 corners. The envelope comes either from the
 * city model's own boundedBy or, when that gives no corners, from a union of per-building
 * envelopes computed by citygml4j. Both static factories funnel into the one private constructor,
 * which sets all three fields together, so a null lower corner is enough to tell that no extent
 * was found. Instances do not change once built.
 */
package eu.weldanor.geo;

import de.hft.stuttgart.citydoctor.datastructure.Building;
import de.hft.stuttgart.citydoctor.writer.CityDoctorModel;

import eu.weldanor.ade.energy.Coord3;

import org.citygml4j.geometry.BoundingBox;
import org.citygml4j.geometry.Point;
import org.citygml4j.model.gml.feature.BoundingShape;
import org.citygml4j.model.gml.geometry.primitives.Envelope;
import org.citygml4j.util.bbox.BoundingBoxOptions;

/**
 * The srsName and the lower and upper corner of a model's extent; all three are null when there is
 * no extent.
 */
public class GeoCoordinatesAccessor {

    private final String srsName;
    private final Coord3 lowerCorner;
    private final Coord3 upperCorner;

    private GeoCoordinatesAccessor(Envelope envelope) {
        // A missing envelope and one that is present but empty are treated alike, leaving all
        // three fields null.
        if (envelope == null || envelope.isNull()) {
            srsName = null;
            lowerCorner = null;
            upperCorner = null;
        } else {
            // The corners come from the envelope converted to a BoundingBox, while the srsName is
            // read from the envelope itself.
            final BoundingBox box = envelope.toBoundingBox();
            srsName = envelope.getSrsName();
            lowerCorner = toCoord3(box.getLowerCorner());
            upperCorner = toCoord3(box.getUpperCorner());
        }
    }

    /**
     * Taken from the model's own gml:boundedBy envelope.
     */
    public static GeoCoordinatesAccessor coordinates(CityDoctorModel cityDoctorModel) {
        final BoundingShape boundedBy = cityDoctorModel.getCityModel().getBoundedBy();
        // The model may have no boundedBy at all, so null is passed on and yields an accessor
        // whose fields are all null.
        return new GeoCoordinatesAccessor(boundedBy == null ? null : boundedBy.getEnvelope());
    }

    /**
     * Like coordinates, but without an envelope of the model's own the extent is computed over the
     * geometry of all buildings.
     */
    public static GeoCoordinatesAccessor coordinatesComputedFromBuildingsIfNeeded(CityDoctorModel cityDoctorModel) {
        final GeoCoordinatesAccessor fromEnvelope = coordinates(cityDoctorModel);
        // Checking only the lower corner suffices because the constructor sets both corners null
        // together.
        if (fromEnvelope.lowerCorner != null) {
            return fromEnvelope;
        }
        Envelope envelope = null;
        // Buildings whose computed bounds carry no envelope are skipped. The first envelope found
        // becomes the accumulator, and each later one widens it through update. In the sample,
        // with boundedBy unset, this gives the same extent as the model's own envelope: lower
        // (100, 200, 0), upper (130, 230, 10).
        for (Building building : cityDoctorModel.getBuildings()) {
            final BoundingShape shape = building.getCitygmlCounterpart().calcBoundedBy(BoundingBoxOptions.defaults());
            if (shape == null || !shape.isSetEnvelope()) {
                continue;
            }
            if (envelope == null) {
                envelope = shape.getEnvelope();
            } else {
                envelope.update(shape.getEnvelope().toBoundingBox());
            }
        }
        // If no building gave an envelope, this is still null and every field ends up null.
        return new GeoCoordinatesAccessor(envelope);
    }

    private static Coord3 toCoord3(Point point) {
        return new Coord3(point.getX(), point.getY(), point.getZ());
    }

    public String getSrsName() {
        return srsName;
    }

    public Coord3 getLowerCorner() {
        return lowerCorner;
    }

    public Coord3 getUpperCorner() {
        return upperCorner;
    }
}
