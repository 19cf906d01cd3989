package unnamed;

import java.util.Arrays;

public class BoundsVector implements Vectorial {
    /** Lower bounds. */
    private final double[] lower;
    /** Upper bounds. */
    private final double[] upper;

    /**
     * Builds a instance with no bounds.
     *
     * @param dimension Number of parameters.
     * @return the new instance.
     */
    public static BoundsVector createUnbounded(int dimension) {
        double[] lower = new double[dimension];
        Arrays.fill(lower, Double.NEGATIVE_INFINITY);
        double[] upper = new double[dimension];
        Arrays.fill(upper, Double.POSITIVE_INFINITY);
        return new BoundsVector(lower, upper);
    }

    public double[] getUpper() {
        return upper.clone();
    }

    public BoundsVector(double[] lower,
            double[] upper) {
        this.lower = lower.clone();
        this.upper = upper.clone();
    }

    public double[] getLower() {
        return lower.clone();
    }
}
