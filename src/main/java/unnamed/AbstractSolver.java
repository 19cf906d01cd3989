/*
 * Holds the shared state of a one-variable solver: the accuracies, the search interval, the
 * function and two counters. solve first calls setup, which checks the function and the interval
 * order, stores them and resets both counters. It then calls the subclass's doSolve, which reaches
 * the function through evaluate, so each function call is counted against the maxEval limit. The
 * evaluation counter is capped at the constructor's maximal iteration count, and the convergence
 * checker is built from it.
 */
package unnamed;

public abstract class AbstractSolver implements UnivariateSolver {
    public static final int MAXIMAL_ITERATION_COUNT = 2147483647;
    @Deprecated
    public ConvergenceChecker convergenceChecker;
    public static final double DEFAULT_ABSOLUTE_ACCURACY = 1.0E-6;
    private final double functionValueAccuracy;
    private double upperBound;
    private final int minimalCount;
    private final double absoluteAccuracy;
    private Counter2 evaluationCounter;
    private Counter2 iterationCounter;
    public static final double DEFAULT_FUNCTION_VALUE_ACCURACY = 1.0E-15;
    public static final int MINIMUM_ITERATIONS = 3;
    private double lowerBound;
    private UnivariateFunction function;

    public double solve(int maxEval, UnivariateFunction f, double min, double max) throws SolverException, ConvergenceException, InvalidIntervalException, NullMatrixException {
        this.setup(maxEval, f, min, max);
        return this.doSolve();
    }

    public AbstractSolver(double absoluteAccuracy, double functionValueAccuracy, int minimalIterationCount, int maximalIterationCount) throws InvalidDimensionException, InvalidRangeException {
        this.absoluteAccuracy = absoluteAccuracy;
        this.functionValueAccuracy = functionValueAccuracy;
        // The minimal count must be at least 1 and the maximal count must be strictly greater than
        // it; for example (3, 3) throws InvalidRangeException, while (3, 4) is accepted.
        if (minimalIterationCount <= 0) {
            throw new InvalidDimensionException(minimalIterationCount);
        }
        if (maximalIterationCount <= minimalIterationCount) {
            throw new InvalidRangeException(maximalIterationCount, minimalIterationCount, false);
        }
        this.minimalCount = minimalIterationCount;
        this.evaluationCounter = Counter2.create().withMaximalCount(maximalIterationCount);
        this.convergenceChecker = ConvergenceChecker.of(this.evaluationCounter);
        this.iterationCounter = Counter2.create();
    }

    public void incrementEvaluations() throws ConvergenceException {
        this.evaluationCounter.increment();
    }

    public double getUpperBound() {
        return this.upperBound;
    }

    public int getEvaluationCount() {
        // Returns the counter's limit, not its current value. The number of evaluations used so
        // far comes from getEvaluations.
        return this.evaluationCounter.getLimit();
    }

    public AbstractSolver(double absoluteAccuracy, double functionValueAccuracy) {
        // Uses a minimum of 3 and Integer.MAX_VALUE as the maximum, which passes the check that
        // the maximum is greater than the minimum.
        this(absoluteAccuracy, functionValueAccuracy, MINIMUM_ITERATIONS, Integer.MAX_VALUE );
    }

    public AbstractSolver(int minimalIterationCount, int maximalIterationCount) throws InvalidDimensionException, InvalidRangeException {
        // Passes the same default accuracies as DEFAULT_ABSOLUTE_ACCURACY and
        // DEFAULT_FUNCTION_VALUE_ACCURACY.
        this(1.0E-6, 1.0E-15, minimalIterationCount, maximalIterationCount);
    }

    public double getLowerBound() {
        return this.lowerBound;
    }

    /**
     * Counts the call before running the function. If increment throws ConvergenceException, it is
     * rethrown as a SolverException that carries the same details, and the function is not called.
     */
    public double evaluate(double point) throws SolverException {
        try {
            this.iterationCounter.increment();
        }
        catch (ConvergenceException e) {
            throw new SolverException(e.getDetails());
        }
        return this.function.evaluate(point);
    }

    public int getMinimalCount() {
        return this.minimalCount;
    }

    public abstract double doSolve() throws SolverException, ConvergenceException;

    public double getFunctionValueAccuracy() {
        return this.functionValueAccuracy;
    }

    public double getAbsoluteAccuracy() {
        return this.absoluteAccuracy;
    }

    public void setup(int maxEval, UnivariateFunction f, double min, double max) throws NullMatrixException, InvalidIntervalException {
        MatrixValidator.checkNotNull(f);
        // Both checks run before any field is assigned, so a rejected call leaves the bounds and
        // the function from an earlier setup in place.
        IntervalValidator.checkOrder(min, max);
        this.lowerBound = min;
        this.upperBound = max;
        this.function = f;
        // The counters are replaced by the values these calls return, so the new maxEval limit and
        // zero counts are in force before doSolve runs. The evaluation counter keeps the limit set
        // in the constructor.
        this.iterationCounter = this.iterationCounter.withMaximalCount(maxEval);
        this.iterationCounter = this.iterationCounter.withCount(0);
        this.evaluationCounter = this.evaluationCounter.withCount(0);
    }

    public int getIterations() {
        return this.iterationCounter.getCount();
    }

    public int getEvaluations() {
        return this.evaluationCounter.getCount();
    }
}
