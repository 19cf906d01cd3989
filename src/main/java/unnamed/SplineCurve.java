package unnamed;

import java.io.Serializable;

/**
 * The polynomial through a set of points, kept in Lagrange form (its points) and
 * evaluated with Neville's algorithm.
 */
public class SplineCurve implements Serializable, UnivariateFunction {

    private static final long serialVersionUID = 1L;

    private final double[] x;
    private final double[] y;

    /**
     * @param x the abscissas of the points, all different (sorted here if needed)
     * @param y the values at the points
     */
    public SplineCurve(double[] x, double[] y) {
        if (x.length != y.length) {
            throw new IllegalArgumentException(x.length + " != " + y.length);
        }
        // At least two points are required.
        if (x.length < 2) {
            throw new IllegalArgumentException(x.length + " < " + 2);
        }
        // The inputs are cloned so that sorting them doesn't reorder the caller's arrays.
        this.x = x.clone();
        this.y = y.clone();
        // insertion sort of the points by abscissa
        for (int i = 1; i < this.x.length; i++) {
            double xi = this.x[i];
            double yi = this.y[i];
            int j = i - 1;
            // The y values move with their x values, so each pair stays matched.
            while (j >= 0 && this.x[j] > xi) {
                this.x[j + 1] = this.x[j];
                this.y[j + 1] = this.y[j];
                j--;
            }
            this.x[j + 1] = xi;
            this.y[j + 1] = yi;
        }
        for (int i = 1; i < this.x.length; i++) {
            // After sorting, equal abscissas sit next to each other. A duplicate would divide by
            // zero in evaluate.
            if (this.x[i] == this.x[i - 1]) {
                throw new IllegalArgumentException(String.valueOf(this.x[i]));
            }
        }
    }

    /** Returns the value of the polynomial at z. */
    public double evaluate(double z) {
        final int n = x.length;
        // Neville's tables start as the values. Each evaluation uses fresh copies, so calls don't
        // affect each other.
        final double[] c = y.clone();
        final double[] d = y.clone();
        int nearest = 0;
        double minDist = Double.POSITIVE_INFINITY;
        for (int i = 0; i < n; i++) {
            final double dist = Math.abs(z - x[i]);
            // A z equal to a node returns that node's value exactly.
            if (dist == 0) {
                return y[i];
            }
            if (dist < minDist) {
                minDist = dist;
                nearest = i;
            }
        }
        // Starts from the value at the node nearest z, then adds one correction per order.
        double value = y[nearest];
        for (int i = 1; i < n; i++) {
            for (int j = 0; j < n - i; j++) {
                final double tc = x[j] - z;
                final double td = x[i + j] - z;
                // The abscissas are all different, so the denominator is never zero.
                final double w = (c[j + 1] - d[j]) / (x[j] - x[i + j]);
                c[j] = tc * w;
                d[j] = td * w;
            }
            // take the correction that keeps the path through the table near the middle
            if (nearest < 0.5 * (n - i + 1)) {
                value += c[nearest];
            } else {
                nearest--;
                value += d[nearest];
            }
        }
        return value;
    }
}
