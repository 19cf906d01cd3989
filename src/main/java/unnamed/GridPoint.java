package unnamed;

/**
 * A cell of a {@link CellGrid}: the point in the data space it stands for.
 */
public class GridPoint {

    private final double[] point;

    public GridPoint(double[] point) {
        // Copied in and out, so no caller can change the stored point. A null point throws
        // NullPointerException.
        this.point = point.clone();
    }

    public double[] getPoint() {
        return point.clone();
    }
}
