package unnamed;

/**
 * A point of the one-dimensional space {@link Direction}: a position on the line.
 */
public class Intersection2 implements Point4<Direction> {

    /** The undefined point (not a number). */
    public static final Intersection2 UNDEFINED = new Intersection2(Double.NaN);

    private final double value;

    public Intersection2(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    public Numeric getSpace() {
        return Direction.getInstance();
    }

    public boolean isNaN() {
        return Double.isNaN(value);
    }

    public double distance(Point4<Direction> p) {
        // Casts p to this class. The result is NaN if either value is NaN, since abs keeps NaN.
        return Math.abs(((Intersection2) p).value - value);
    }
}
