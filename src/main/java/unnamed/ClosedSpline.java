/*
 * Holds a closed, convex polygon of 2D points and builds a curve from its edges. The constructor
 * rejects non-convex input with a tolerance-based turn test, then keeps its own copy of the
 * points, and the getters hand out copies too. computeSegments lazily makes one Segment per edge,
 * wrapping from the last point back to the first, and caches them in a transient field. buildCurve
 * turns each segment into a PlaneLine via buildTriangle and passes them all to Context5.
 */
package unnamed;

import java.io.Serializable;

public class ClosedSpline implements ControlPointShape, Serializable {
    private final EuclideanVector2[] points;
    /**
     * Transient, so after deserialization it is null and computeSegments rebuilds it on first use.
     */
    private transient Segment[] segments;
    private static final long SERIAL_VERSION = 20140129L;
    private final double tolerance;

    public EuclideanVector2[] getPoints() {
        return this.points.clone();
    }

    public Scalar<Space2> buildCurve() throws InsufficientPointsException {
        // A closed curve needs at least three points; two or fewer are rejected here even though
        // computeSegments can handle them.
        if (points.length < 3) {
            throw new InsufficientPointsException();
        } else {
            Context5<Space2> curve = new Context5<>();

            Segment[] segments = computeSegments();
            PlaneLine[] triangles = new PlaneLine[segments.length];

            for (int i = 0; i < segments.length; i++) {
                triangles[i] = segments[i].buildTriangle();
            }

            return curve.build(triangles);
        }
    }

    /**
     * Walks every corner and takes the turn value of its incoming and outgoing edges; the polygon
     * counts as convex when all non-negligible turns share one sign.
     */
    private boolean isConvex(EuclideanVector2[] points) {
        if (points.length < 3) {
            return true;
        }

        int sign = 0;
        for (int i = 0; i < points.length; i++) {
            // Indices wrap: at i = 0 the previous point is the last one, and at the last index the
            // next point is the first.
            EuclideanVector2 p1 = points[0 == i ? points.length - 1 : i - 1];     // Previous
            EuclideanVector2 p2 = points[i];                       // Current
            EuclideanVector2 p3 = points[points.length - 1 == i ? 0 : i + 1];     // Next

            // If all consecutive edge pairs turn with the same sign, the polygon is convex.
            EuclideanVector2 v1 = p2.subtract(p1);
            EuclideanVector2 v2 = p3.subtract(p2);
            double cz = Labels22.determinant(v1.getX(), v2.getY(), -v1.getY(), v2.getX());
            int _sign = Constants3.sign(cz, 0.0, tolerance);

            // Turns within tolerance of zero (collinear corners) are skipped, so they neither set
            // the reference sign nor contradict it.
            if (_sign != 0.0d) {
                if (sign == 0.0d) {
                    sign = _sign;
                } else if (_sign != sign) {
                    return false;
                }
            }
        }
        return true;
    }

    public ClosedSpline(EuclideanVector2[] points, double tolerance) throws LocalizedArgumentException {
        this.tolerance = tolerance;
        if (!isConvex(points)) {
            throw new LocalizedArgumentException(ErrorMessages.NOT_CONVEX);
        }
        // The copy is taken after the check, so later changes to the caller's array do not reach
        // this shape.
        this.points = points.clone();
    }

    public Segment[] getSegments() {
        // Cloning keeps callers from replacing entries in the cached array.
        return computeSegments().clone();
    }

    private Segment[] computeSegments() {
        if (this.segments == null) {
            int numSegments = points.length;
            // Zero or one point yields no segments, and two points yield a single segment rather
            // than a closed pair.
            if (numSegments <= 1) {
                segments = new Segment[0];
            } else if (numSegments == 2) {
                segments = new Segment[1];
                EuclideanVector2 p1 = points[0];
                EuclideanVector2 p2 = points[1];
                segments[0] = new Segment(p1, p2, new PlaneLine(p1, p2, tolerance));
            } else {
                segments = new Segment[numSegments];
                EuclideanVector2 start = null;
                EuclideanVector2 prev = null;
                int i = 0;
                // For points A, B, C this loop makes AB and BC, leaving i at 2, and the closing
                // line below adds CA.
                for (EuclideanVector2 point : points) {
                    if (prev == null) {
                        prev = start = point;
                    } else {
                        segments[i++] = new Segment(prev, point, new PlaneLine(prev, point, tolerance));
                        prev = point;
                    }
                }
                segments[i] = new Segment(prev, start, new PlaneLine(prev, start, tolerance));
            }
        }
        return segments;
    }

    public Point4[] getControlPoints() {
        // Returns a fresh copy from getPoints; the EuclideanVector2 array is handed out as a
        // Point4 array through array covariance.
        return getPoints();
    }
}
