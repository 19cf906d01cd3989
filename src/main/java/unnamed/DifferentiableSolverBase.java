package unnamed;

/**
 * The base of the root finders that also use the function's derivative: the function is a {@link Filter},
 * which hands out its derivative.
 */
public abstract class DifferentiableSolverBase extends AbstractRootFinder {

    private UnivariateFunction derivativeFunction;

    protected DifferentiableSolverBase(double absoluteAccuracy) {
        super(absoluteAccuracy);
    }

    /** Finds a root of the function set up by {@code solve(...)}. */
    public abstract double findRoot() throws SolverException;

    @Override
    public double solve() throws SolverException {
        return findRoot();
    }

    /** A root in [min, max], searched from its midpoint. */
    public double solve(int maxEval, Filter f, double min, double max) throws SolverException {
        // Taking min plus half the width avoids forming min + max, which could overflow for huge
        // bounds.
        return solve(maxEval, f, min, max, min + 0.5 * (max - min));
    }

    /** A root searched from startValue, with no interval. */
    public double solve(int maxEval, Filter f, double startValue) throws SolverException {
        // NaN bounds mark that no interval is given.
        return solve(maxEval, f, Double.NaN, Double.NaN, startValue);
    }

    public double solve(int maxEval, Filter f, double min, double max, double startValue) throws SolverException {
        // Set before delegating, because derivative(x) reads this field.
        derivativeFunction = f.asFunction();
        return super.solve(maxEval, f, min, max, startValue);
    }

    public double getAccuracy() {
        return getAbsoluteAccuracy();
    }

    /** The function's value at x, counted as one evaluation. */
    public double evaluate(double x) throws TooManyEvaluationsException {
        return computeObjectiveValue(x);
    }

    /** The derivative's value at x, counted as one evaluation. */
    public double derivative(double x) throws TooManyEvaluationsException {
        // Derivative calls count against the same evaluation budget as function values.
        incrementEvaluations();
        return derivativeFunction.evaluate(x);
    }
}
