package unnamed;

import java.io.Serializable;

/**
 * A point found by an optimizer and the objective value there.
 */
@Deprecated
public class OptimumResult implements Serializable {

    private static final long serialVersionUID = 20120513L;

    private final double[] point;
    private final double value;

    public OptimumResult(double[] point, double value) {
        // Keeps its own copy of the point, so later changes to the caller's array don't reach it;
        // null stays null.
        this.point = point == null ? null : point.clone();
        this.value = value;
    }

    public double getValue() {
        return value;
    }
}
