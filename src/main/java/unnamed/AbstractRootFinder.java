package unnamed;

/**
 * The base of the root finders: it keeps the accuracies, the search interval and start value, and counts
 * the evaluations of the function up to the maximum given to {@code solve}.
 */
public abstract class AbstractRootFinder {
    public static final double DEFAULT_RELATIVE_ACCURACY = 1e-14;
    public static final double DEFAULT_FUNCTION_VALUE_ACCURACY = 1e-15;

    private final double absoluteAccuracy;
    private final double relativeAccuracy;
    private final double functionValueAccuracy;
    private Counter2 evaluations = Counter2.create();
    private double searchMin;
    private double searchMax;
    private double searchStart;
    private UnivariateFunction function;

    protected AbstractRootFinder(double absoluteAccuracy) {
        this(DEFAULT_RELATIVE_ACCURACY, absoluteAccuracy, DEFAULT_FUNCTION_VALUE_ACCURACY);
    }

    protected AbstractRootFinder(double relativeAccuracy, double absoluteAccuracy) {
        this(relativeAccuracy, absoluteAccuracy, DEFAULT_FUNCTION_VALUE_ACCURACY);
    }

    protected AbstractRootFinder(double relativeAccuracy, double absoluteAccuracy, double functionValueAccuracy) {
        this.absoluteAccuracy = absoluteAccuracy;
        this.relativeAccuracy = relativeAccuracy;
        this.functionValueAccuracy = functionValueAccuracy;
    }

    /** Finds a root of the function set up by {@code solve(...)}. */
    public abstract double solve() throws SolverException;

    /** A root in [min, max], searched from its midpoint, with at most maxEval evaluations. */
    public double solve(int maxEval, UnivariateFunction f, double min, double max) {
        // The midpoint as min + half the width; for example min 2 and max 6 start at 4.
        return solve(maxEval, f, min, max, min + 0.5 * (max - min));
    }

    /** A root in [min, max], searched from startValue, with at most maxEval evaluations. */
    public double solve(int maxEval, UnivariateFunction f, double min, double max, double startValue) {
        // The null check comes before any field is set, so a failed call leaves the previous
        // search untouched.
        MatrixValidator.checkNotNull(f);
        searchMin = min;
        searchMax = max;
        searchStart = startValue;
        function = f;
        // Each solve call starts a fresh count at 0 under its own maximum, so evaluations from an
        // earlier call never count against this one.
        evaluations = evaluations.withMaximalCount(maxEval).withCount(0);
        return solve();
    }

    public double getMin() {
        return searchMin;
    }

    public double getMax() {
        return searchMax;
    }

    public double getStartValue() {
        return searchStart;
    }

    public double getAbsoluteAccuracy() {
        return absoluteAccuracy;
    }

    public double getRelativeAccuracy() {
        return relativeAccuracy;
    }

    public double getFunctionValueAccuracy() {
        return functionValueAccuracy;
    }

    /** Counts one evaluation; fails past the maximum. */
    public void incrementEvaluations() throws TooManyEvaluationsException {
        try {
            evaluations.increment();
        } catch (ConvergenceException e) {
            // The counter's failure is turned into the root finder's own exception, keeping the
            // limit that was passed.
            throw new TooManyEvaluationsException(e.getLimit());
        }
    }

    /** The function's value at x, counted as one evaluation. */
    public double computeObjectiveValue(double x) throws TooManyEvaluationsException {
        // The evaluation is counted before the function runs, so a call past the maximum fails
        // without evaluating it.
        incrementEvaluations();
        return function.evaluate(x);
    }

    /** Fails unless lower &lt; initial &lt; upper. */
    public void verifySequence(double lower, double initial, double upper) throws InvalidIntervalException {
        IntervalValidator.checkOrder(lower, initial);
        IntervalValidator.checkOrder(initial, upper);
    }
}
