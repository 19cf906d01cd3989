package unnamed;

import java.io.Serializable;

/**
 * A point of the search space and the objective value there.
 */
public class SimplexPoint implements Serializable {

    private static final long serialVersionUID = 20120513L;

    private final double[] point;
    private final Double value;

    public SimplexPoint(double[] point, double value) {
        this(point, value, true);
    }

    /**
     * @param copyArray whether to keep a copy of {@code point} rather than the array itself
     */
    public SimplexPoint(double[] point, double value, boolean copyArray) {
        // With copyArray false the caller's array is kept, and later writes to it show through.
        this.point = copyArray ? (point == null ? null : point.clone()) : point;
        // Boxed from a double, so getValue never returns null here.
        this.value = value;
    }

    /** A copy of the coordinates. */
    public double[] getCoordinates() {
        // Each call makes a new copy, so callers can't change the stored coordinates.
        return point == null ? null : point.clone();
    }

    /** A copy of the coordinates. */
    public double[] getPoint() {
        return getCoordinates();
    }

    public Double getValue() {
        return value;
    }
}
