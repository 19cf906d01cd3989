/*
 * Adapts a VectorFunction to DifferentiableObjective: evaluate delegates to it, while derivativeAt
 * and gradient build a new PartialDerivative or NumericalGradient over this wrapper on every call.
 */
package unnamed;

/**
 * Wrapper for {@link VectorFunction} to {@link Record}.
 */
public final class WrappedFunction implements DifferentiableObjective {

    public final VectorFunction function;

    public WrappedFunction(final VectorFunction fnIn) {
        super();
        function = fnIn;

    }

    public double evaluate(final double[] x) {
        return function.evaluate(x);
    }

    public Objective derivativeAt(final int component) {
        return new PartialDerivative(this, component);
    }

    public Backing gradient() {
        return new NumericalGradient(this);
    }

}
