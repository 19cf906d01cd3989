package unnamed;

/**
 * A plane of space, with the frame (u, v) that maps its points to the coordinates of the plane and back.
 */
public class Dual {

    /** Offset of the coordinate origin along the normal. */
    private double originOffset;

    /** First vector of the plane frame (in plane). */
    private ColorRole u;

    /** Second vector of the plane frame (in plane). */
    private ColorRole v;

    /** Third vector of the plane frame (the unit normal). */
    private ColorRole w;

    private final double tolerance;

    /**
     * Builds the plane through three points, oriented so that they turn counter-clockwise around its normal.
     *
     * @throws CheckedException if the points are aligned
     */
    public Dual(ColorRole p1, ColorRole p2, ColorRole p3, double tolerance) {
        this.tolerance = tolerance;
        // The cross product of the edges from p1 gives the normal, and its sign the
        // counter-clockwise orientation.
        setNormal(ColorRole.crossProduct(p2.subtract(p1), p3.subtract(p1)));
        // Chosen so that every point p of the plane has p·w equal to -originOffset, which toSpace
        // puts back along w.
        originOffset = -p1.dotProduct(w);
        u = w.orthogonal();
        // Taking v as w × u makes (u, v, w) a right-handed frame with u and v in the plane.
        v = ColorRole.crossProduct(w, u);
    }

    private void setNormal(ColorRole normal) {
        double norm = normal.norm();
        // A fixed threshold, not the tolerance field: aligned points give a normal of near-zero
        // length.
        if (norm < 1.0e-10) {
            throw new CheckedException(ErrorMessages.ZERO_NORM);
        }
        w = new ColorRole(1.0 / norm, normal);
    }

    /** @return the coordinates in the plane of the point of space, projected on the plane */
    public EuclideanVector2 toPlane(ColorRole point) {
        return new EuclideanVector2(point.dotProduct(u), point.dotProduct(v));
    }

    /** @return the point of space at the coordinates given in the plane */
    public ColorRole toSpace(Point4<Space2> point) {
        EuclideanVector2 p2 = (EuclideanVector2) point;
        return new ColorRole(p2.getX(), u, p2.getY(), v, -originOffset, w);
    }

    /** @return the unit normal of the plane */
    public ColorRole getNormal() {
        return w;
    }
}
