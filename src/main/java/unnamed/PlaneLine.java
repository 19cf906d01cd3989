package unnamed;

/**
 * An oriented line of the plane through two points, with the tolerance below which points are taken as on it. Points
 * on its left (seen along its direction) have a positive offset.
 */
public class PlaneLine {

    /** Angle of the line direction with the x axis. */
    private final double angle;

    private final double cos;

    private final double sin;

    /** Offset of the coordinate origin (signed distance of the line to it). */
    private final double originOffset;

    /**
     * Used by intersection: two lines whose sine of the angle between them is below this value
     * count as parallel.
     */
    private final double tolerance;

    /** Builds the line from p1 to p2 (a horizontal line through p1 when the points coincide). */
    public PlaneLine(EuclideanVector2 p1, EuclideanVector2 p2, double tolerance) {
        double dx = p2.getX() - p1.getX();
        double dy = p2.getY() - p1.getY();
        double d = MathUtil.hypot(dx, dy);
        // Coincident points give no direction, so a horizontal line through p1 is used.
        if (d == 0.0) {
            angle = 0.0;
            cos = 1.0;
            sin = 0.0;
            originOffset = p1.getY();
        } else {
            // Adding pi to atan2 of the reversed direction gives the angle in [0, 2 pi); e.g.
            // direction (0, -1) gives pi + atan2(1, 0) = 3 pi / 2.
            angle = Math.PI + Math.atan2(-dy, -dx);
            cos = MathUtil.cos(angle);
            sin = MathUtil.sin(angle);
            // Dividing by d, the distance between the points, makes the offset a distance.
            originOffset = Labels22.determinant(p2.getX(), p1.getY(), -p1.getX(), p2.getY()) / d;
        }
        this.tolerance = tolerance;
    }

    /** @return the signed distance of the point to the line: positive on the left, negative on the right */
    public double getOffset(EuclideanVector2 point) {
        return Labels22.determinant(sin, point.getX(), -cos, point.getY()) + originOffset;
    }

    /**
     * Takes the values as they are; used by flipped, which computes them itself.
     */
    private PlaneLine(double angle, double cos, double sin, double originOffset, double tolerance) {
        this.angle = angle;
        this.cos = cos;
        this.sin = sin;
        this.originOffset = originOffset;
        this.tolerance = tolerance;
    }

    /** @return the angle of the line direction with the x axis, in [0, 2 pi) */
    public double getAngle() {
        return angle;
    }

    public double getTolerance() {
        return tolerance;
    }

    /** @return the same line, run the other way (its left side becomes its right one) */
    public PlaneLine flipped() {
        // Adds or subtracts pi to keep the angle in [0, 2 pi), e.g. 3 pi / 2 becomes pi / 2.
        // Negating cos, sin and offset reverses the direction and swaps the sides.
        return new PlaneLine((angle < Math.PI) ? (angle + Math.PI) : (angle - Math.PI), -cos, -sin, -originOffset,
                tolerance);
    }

    /** @return the abscissa of the projection of the point on the line */
    public Intersection2 toSubSpace(EuclideanVector2 point) {
        // Dot product with the unit direction (cos, sin).
        return new Intersection2(cos * point.getX() + sin * point.getY());
    }

    /** @return the point of the line at the abscissa given */
    public EuclideanVector2 pointAt(ScalarValue abscissa) {
        return pointAt(abscissa.getValue());
    }

    private EuclideanVector2 pointAt(double x) {
        // x units along the direction (cos, sin) plus originOffset along the normal (-sin, cos).
        return new EuclideanVector2(x * cos - originOffset * sin, x * sin + originOffset * cos);
    }

    /** @return the crossing point of the two lines, or null where they are parallel */
    public EuclideanVector2 intersection(PlaneLine other) {
        // This is the sine of the angle between the directions, so lines running the same way and
        // lines running opposite ways both give about 0. Only this line's tolerance is used.
        double d = sin * other.cos - other.sin * cos;
        if (Math.abs(d) < tolerance) {
            return null;
        }
        return new EuclideanVector2((cos * other.originOffset - other.cos * originOffset) / d,
                (sin * other.originOffset - other.sin * originOffset) / d);
    }

    /** @return the signed distance of a parallel line to this one: positive on the left */
    public double getOffset(PlaneLine line) {
        // The lines are taken as parallel. A positive dot product of the directions means both run
        // the same way, so the other offset is subtracted; otherwise its sign is flipped.
        return originOffset + ((cos * line.cos + sin * line.sin > 0) ? -line.originOffset : line.originOffset);
    }
}
