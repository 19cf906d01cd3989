package unnamed;

/**
 * The finite differences grid under the names the vector sampler calls: the same grid as {@link DifferenceGrid}.
 */
public class SamplingSpec extends DifferenceGrid {

    public SamplingSpec(int pointCount, double stepSize) {
        super(pointCount, stepSize);
    }

    public SamplingSpec(int pointCount, double stepSize, double lower, double upper) {
        super(pointCount, stepSize, lower, upper);
    }

    /**
     * Each accessor here passes the DifferenceGrid value through unchanged under another name.
     */
    public static int getCount(SamplingSpec spec) {
        return getPointCount(spec);
    }

    public static double getSpacing(SamplingSpec spec) {
        return getStepSize(spec);
    }

    /** The highest centre of the samples. */
    public static double getScale(SamplingSpec spec) {
        return getUpperLimit(spec);
    }

    /** The lowest centre of the samples. */
    public static double getStart(SamplingSpec spec) {
        return getLowerLimit(spec);
    }

    /** Half the distance between the first and the last sample. */
    public static double getOffset(SamplingSpec spec) {
        return getHalfSpan(spec);
    }

    /**
     * Evaluation is done by the base grid; t, t0 and y are passed through as given.
     */
    public static DerivativeValue buildValue(SamplingSpec spec, DerivativeValue t, double t0, double[] y) {
        return evaluate(spec, t, t0, y);
    }
}
