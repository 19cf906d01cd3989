/*
 * Wraps the inherited evaluation methods. An InvalidDimensionException returns positive infinity
 * instead of reaching the caller, so a failed evaluation reads as an infinitely large value.
 */
package unnamed;

public class SafeEvaluator2 extends FunctionBase {
    public final SourceFunction source;

    @Override
    public double[] evaluateAll(double x, double... params) {
        // On failure the fallback always has three elements, whatever length the parent would have
        // returned.
        double[] result = new double[]{Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY};

        try {
            result = super.evaluateAll(x, params);
        } catch (InvalidDimensionException e) {
        }

        return result;
    }

    @Override
    public double evaluate(double x, double... params) {
        double result = Double.POSITIVE_INFINITY;

        try {
            result = super.evaluate(x, params);
        } catch (InvalidDimensionException e) {
        }

        return result;
    }

    public SafeEvaluator2(SourceFunction source) {
        super();
        this.source = source;
    }
}
