package unnamed;

/**
 * Base of the least-squares optimizers: it holds the model and its Jacobian, the target values and their
 * weights, the start point, the convergence checker and the counts of evaluations and iterations, and computes
 * the residuals and the weighted cost that the subclasses minimize.
 */
public abstract class AbstractOptimizer {

    private final PairPredicate<ImageSpec> checker;

    private IterationCounter evaluations;

    private IterationCounter iterations;

    private Backing model;

    private JacobianFunction jacobian;

    private double[] target;

    private MatrixType weightMatrix;

    private MatrixType weightMatrixSqrt;

    private double[] start;

    private double[] lowerBound;

    private double[] upperBound;

    /** The cost of the last solution found. */
    private double cost;

    protected AbstractOptimizer(final PairPredicate<ImageSpec> checker) {
        this.checker = checker;
        evaluations = IterationCounter.create();
        iterations = IterationCounter.create().withCount(Integer.MAX_VALUE);
    }

    /** Runs the optimization on the data set by optimize. */
    public abstract Object doOptimize();

    public PairPredicate<ImageSpec> getConvergenceChecker() {
        return checker;
    }

    public int getIterations() {
        return iterations.getFirst();
    }

    protected void incrementIterationCount() throws ConvergenceException {
        iterations.start();
    }

    public double[] getTarget() {
        // Returns a copy so callers cannot change the targets.
        return target.clone();
    }

    public double[] getStartPoint() {
        // null while no start point is set; otherwise a copy.
        return start == null ? null : start.clone();
    }

    public double[] getLowerBound() {
        return lowerBound == null ? null : lowerBound.clone();
    }

    public double[] getUpperBound() {
        return upperBound == null ? null : upperBound.clone();
    }

    /** The square root of the weight matrix. */
    public MatrixType getWeightSquareRoot() {
        return weightMatrixSqrt.copy();
    }

    /** The model's values at the parameters; counts one evaluation. */
    protected double[] computeObjectiveValue(final double[] params) throws ConvergenceException {
        // Counted before the model runs, so a model that throws still counts as one evaluation.
        evaluations.start();
        return model.value(params);
    }

    /** The Jacobian at the parameters, weighted by the square root of the weights. */
    protected MatrixType computeWeightedJacobian(final double[] params) {
        // Weighting as sqrt(W)·J makes (sqrt(W)·J)ᵀ(sqrt(W)·J) equal Jᵀ·W·J.
        return weightMatrixSqrt.multiply(new Matrix(jacobian.value(params)));
    }

    /** The differences between the target values and the model's values. */
    protected double[] computeResiduals(final double[] objectiveValue) throws DimensionException {
        // The model must give one value per target.
        if (objectiveValue.length != target.length) {
            throw new DimensionException(target.length, objectiveValue.length);
        }
        final double[] residuals = new double[target.length];
        for (int i = 0; i < target.length; i++) {
            // Target minus model: a target of 5 with a model value of 3 gives a residual of 2.
            residuals[i] = target[i] - objectiveValue[i];
        }
        return residuals;
    }

    /** The root of the weighted sum of the squared residuals. */
    protected double computeCost(final double[] residuals) {
        // The cost is sqrt(rᵀ·W·r). With W the identity and residuals 3 and 4, it is 5.
        final double[] weighted = weightMatrix.operate(residuals);
        double sum = 0;
        for (int i = 0; i < residuals.length; i++) {
            sum += residuals[i] * weighted[i];
        }
        return MathUtil.sqrt(sum);
    }

    protected void setCost(final double cost) {
        this.cost = cost;
    }
}
