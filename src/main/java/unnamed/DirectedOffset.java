/*
 * Stores a reference point, a forward flag and a tolerance, measures signed distances of other
 * points from that point, and passes itself or its tolerance to the IntervalSet and ThresholdNode
 * objects it creates.
 */
package unnamed;

public class DirectedOffset implements Orientable<Direction> {
    private boolean forward;

    private static final double EPSILON = 1.0e-10;

    private Intersection2 point;

    private final double tolerance;

    public IntervalSet createVector() {
        return new IntervalSet(tolerance);
    }

    public boolean isSameDirection(Orientable<Direction> other) {
        // True when both flags are equal; other must be a DirectedOffset, or the cast throws
        // ClassCastException.
        return !(forward ^ ((DirectedOffset) other).forward);
    }

    public DirectedOffset getSelf() {
        return this;
    }

    @Deprecated
    public DirectedOffset(Intersection2 point, boolean forward) {
        // Uses the fixed tolerance EPSILON of 1.0e-10.
        this(point, forward, EPSILON);
    }

    public boolean isForward() {
        return forward;
    }

    public Orientable asOrientable() {
        return getSelf();
    }

    /**
     * Create an instance.
     * @param point The reference point.
     * @param forward Whether the orientation is forward.
     * @param tolerance Tolerance handed to the created {@link IntervalSet}s.
     */
    public DirectedOffset(Intersection2 point, boolean forward, double tolerance) {
        this.point = point;
        this.forward = forward;
        this.tolerance = tolerance;
    }

    /**
     * Change orientation.
     */
    public void reverse() {
        // Flipping the flag flips the sign of every later computeSignedDistance result.
        forward = !forward;
    }

    public double getTolerance() {
        return tolerance;
    }

    public Scalar toVector() {
        return createVector();
    }

    public Operation getIterator() {
        return createIterator();
    }

    public double distanceTo(FieldElement<Direction> other) {
        return computeSignedDistance(other);
    }

    public double computeSignedDistance(Point4<Direction> other) {
        // Both points must be Intersection2; e.g. with a reference value of 2 and another of 5,
        // forward gives 3 and reversed gives -3.
        double difference = ((Intersection2) other).getValue() - point.getValue();
        return forward ? difference : -difference;
    }

    public Intersection2 getPoint() {
        return point;
    }

    public ThresholdNode createIterator() {
        return new ThresholdNode(this, null);
    }

    /**
     * The argument is ignored; the stored reference point is always returned.
     */
    public Point4<Direction> toPoint(Point4<Direction> other) {
        return point;
    }
}
