package unnamed;

import java.io.Serializable;

/**
 * A point of the search space and the vector of objective values there.
 */
public class Point3 implements Serializable {

    /**
     * Changing this value stops older serialized instances from being read.
     */
    private static final long serialVersionUID = 20120513L;

    private final double[] point;
    private final double[] value;

    public Point3(double[] point, double[] value) {
        // The arrays are cloned on the way in and on the way out, so no caller shares them. Null
        // stays null.
        this.point = point == null ? null : point.clone();
        this.value = value == null ? null : value.clone();
    }

    /** A copy of the coordinates. */
    public double[] getCoordinates() {
        return point == null ? null : point.clone();
    }

    /** A copy of the objective values. */
    public double[] getValues() {
        return value == null ? null : value.clone();
    }
}
