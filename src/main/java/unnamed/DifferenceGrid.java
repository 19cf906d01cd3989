package unnamed;

/**
 * The regular grid of a finite differences differentiation: a number of points spaced by a step, and the
 * range the sample centre may take. {@link #evaluate} builds the derivatives from the samples through the
 * Newton divided differences polynomial.
 */
public class DifferenceGrid {

    private final int pointCount;
    private final double stepSize;
    private final double halfSpan;
    private final double lowerLimit;
    private final double upperLimit;

    /** A grid for a function defined everywhere. */
    public DifferenceGrid(int pointCount, double stepSize) {
        this(pointCount, stepSize, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
    }

    /** A grid whose samples all stay within [lower, upper]. */
    public DifferenceGrid(int pointCount, double stepSize, double lower, double upper) {
        // At least two points are needed, since a single sample gives no difference to divide.
        if (pointCount <= 1) {
            throw new NumberIsTooSmallException(Integer.valueOf(pointCount), Integer.valueOf(1), false);
        }
        if (stepSize <= 0) {
            throw new InvalidDimensionException(Double.valueOf(stepSize));
        }
        this.pointCount = pointCount;
        this.stepSize = stepSize;
        // Five points spaced 0.1 span 0.4, so halfSpan is 0.2.
        this.halfSpan = 0.5 * stepSize * (pointCount - 1);
        // The samples must fit strictly inside [lower, upper], and an equal width is refused too.
        // With infinite bounds the width is infinite and this never throws.
        if (2 * halfSpan >= upper - lower) {
            throw new BoundedRange(Double.valueOf(2 * halfSpan), Double.valueOf(upper - lower), false);
        }
        // The centre stays halfSpan inside each bound, so every sample lies within it.
        this.lowerLimit = lower + halfSpan;
        this.upperLimit = upper - halfSpan;
    }

    public static int getPointCount(DifferenceGrid grid) {
        return grid.pointCount;
    }

    public static double getStepSize(DifferenceGrid grid) {
        return grid.stepSize;
    }

    /** Half the distance between the first and the last sample. */
    public static double getHalfSpan(DifferenceGrid grid) {
        return grid.halfSpan;
    }

    /** The lowest centre of the samples. */
    public static double getLowerLimit(DifferenceGrid grid) {
        return grid.lowerLimit;
    }

    /** The highest centre of the samples. */
    public static double getUpperLimit(DifferenceGrid grid) {
        return grid.upperLimit;
    }

    /**
     * The value and derivatives at t of the polynomial through the samples y taken at t0, t0 + step, ...
     */
    public static DerivativeValue evaluate(DifferenceGrid grid, DerivativeValue t, double t0, double[] y) {
        // y needs at least pointCount entries, taken in order from t0.
        int n = grid.pointCount;
        double[] top = new double[n];
        double[] bottom = new double[n];
        // In-place triangle: once y[i] is added, bottom[0] holds the divided difference over the
        // first i + 1 samples, which is the Newton coefficient top[i].
        for (int i = 0; i < n; ++i) {
            bottom[i] = y[i];
            for (int j = 1; j <= i; ++j) {
                // Equal spacing makes the denominator x[i] - x[i - j] equal to j * step.
                bottom[i - j] = (bottom[i - j + 1] - bottom[i - j]) / (j * grid.stepSize);
            }
            top[i] = bottom[0];
        }
        DerivativeValue interpolation = new DerivativeValue(t.getFreeParameters(), t.getOrder(), 0.0);
        DerivativeValue monomial = new DerivativeValue(t.getFreeParameters(), t.getOrder(), 1.0);
        for (int i = 0; i < n; ++i) {
            if (i > 0) {
                // Newton basis: monomial i is the product of (t - t0 - k * step) for k below i.
                monomial = monomial.multiply(t.subtract(t0 + (i - 1) * grid.stepSize));
            }
            interpolation = interpolation.add(monomial.multiply(top[i]));
        }
        return interpolation;
    }
}
