package unnamed;

/**
 * A function whose values are those of another function
 * minus a constant.
 */
public class OffsetFunction
    implements UnivariateFunction {
    public final double offset;

    public final AbstractDistribution function;

    public double evaluate(double x) {
        return function.evaluate(x) - offset;
    }

    public OffsetFunction(AbstractDistribution f, double constant) {
        function = f;
        offset = constant;
    }
}
