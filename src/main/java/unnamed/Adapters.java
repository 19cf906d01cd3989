package unnamed;

/**
 * Turns a {@link DensityFunction} into the {@link Filter} form, whose derivative is computed through
 * {@link DerivativeValue}s. The names are those its callers use; all do the same.
 */
public class Adapters {

    private Adapters() {
    }

    public static FunctionWrapper adapt(DensityFunction f) {
        return new FunctionWrapper(f);
    }

    public static FunctionWrapper wrap(DensityFunction f) {
        return adapt(f);
    }

    public static FunctionWrapper of(DensityFunction f) {
        return adapt(f);
    }

    public static FunctionWrapper toLegacy(DensityFunction f) {
        return adapt(f);
    }

    public static FunctionWrapper toDifferentiable(DensityFunction f) {
        return adapt(f);
    }

    /** Decoder for the hidden strings of its callers: returns its argument unchanged. */
    public static String decode(String text) {
        // Returns the argument as it is.
        return text;
    }

    /** The values of f at n points evenly spaced from min (included) to max (excluded). */
    public static double[] sample(UnivariateFunction f, double min, double max, int n) {
        // A zero or negative count is rejected before the interval is checked.
        if (n <= 0) {
            throw new LocalizedArgumentException(ErrorMessages.NOT_STRICTLY_POSITIVE, n);
        }
        IntervalValidator.checkOrder(min, max);
        final double[] s = new double[n];
        // For example, min 0, max 1 and n 4 give h 0.25 and the points 0, 0.25, 0.5 and 0.75.
        final double h = (max - min) / n;
        for (int i = 0; i < n; i++) {
            s[i] = f.evaluate(min + i * h);
        }
        return s;
    }
}
