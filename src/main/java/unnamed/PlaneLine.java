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

    private final double tolerance;

    /** Builds the line from p1 to p2 (a horizontal line through p1 when the points coincide). */
    public PlaneLine(EuclideanVector2 p1, EuclideanVector2 p2, double tolerance) {
        double dx = p2.getX() - p1.getX();
        double dy = p2.getY() - p1.getY();
        double d = MathUtil.hypot(dx, dy);
        if (d == 0.0) {
            angle = 0.0;
            cos = 1.0;
            sin = 0.0;
            originOffset = p1.getY();
        } else {
            angle = Math.PI + Math.atan2(-dy, -dx);
            cos = MathUtil.cos(angle);
            sin = MathUtil.sin(angle);
            originOffset = Labels22.determinant(p2.getX(), p1.getY(), -p1.getX(), p2.getY()) / d;
        }
        this.tolerance = tolerance;
    }

    /** @return the signed distance of the point to the line: positive on the left, negative on the right */
    public double getOffset(EuclideanVector2 point) {
        return Labels22.determinant(sin, point.getX(), -cos, point.getY()) + originOffset;
    }
}
