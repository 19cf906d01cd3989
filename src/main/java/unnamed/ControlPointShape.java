package unnamed;

/**
 * The convex hull of a set of points: its vertices, and the region it bounds.
 */
public interface ControlPointShape {

    /** @return the vertices of the hull */
    Point4[] getControlPoints();

    /** @return the region the hull bounds */
    Scalar buildCurve() throws InsufficientPointsException;
}
