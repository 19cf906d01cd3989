package unnamed;

/**
 * A real function of several variables that also computes its derivatives, when applied to
 * {@link DerivativeValue}s.
 */
public interface VectorFunction {

    double evaluate(double[] point);

    DerivativeValue value(DerivativeValue[] point);
}
