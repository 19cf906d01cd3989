/*
 * Holds an optimization point and the objective's vector value at it; unless copyArrays is false,
 * both arrays are cloned, so later changes by the caller don't reach it.
 */
package unnamed;

import java.io.Serializable;

/**
 * A point and the vector value of the objective there.
 */
public class ImageSpec implements Serializable {

    private static final long serialVersionUID = 20120513L;

    private final double[] point;

    private final double[] value;

    public ImageSpec(double[] point, double[] value) {
        this(point, value, true);
    }

    public ImageSpec(double[] point, double[] value, boolean copyArrays) {
        // Null arrays stay null; with copyArrays false, the caller's arrays are kept and shared.
        this.point = copyArrays && point != null ? point.clone() : point;
        this.value = copyArrays && value != null ? value.clone() : value;
    }
}
