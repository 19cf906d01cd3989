/*
 * Bundles the parts of a least-squares problem and turns candidate points into evaluations. find
 * copies the point and runs it through the validator when one is set. It then returns either an
 * Evaluation computed at once from model.value, or a LazyEvaluation that calls the BackedSource
 * model each time residuals or the Jacobian are read. Evaluation and iteration counters are built
 * anew on every call, so each caller counts from zero.
 */
package unnamed;

/**
 * A least-squares problem: a model, the observed values it should match, a start point, a convergence test, the
 * limits of evaluations and iterations, whether evaluations are computed only when asked for, and an optional
 * validator of the points.
 */
public class VectorEvaluator implements Source {

    private final Source5 model;

    private final QueryKey target;

    private final QueryKey start;

    private final PairPredicate<QueryResult> checker;

    private final int maxEvaluations;

    private final int maxIterations;

    private final boolean lazyEvaluation;

    private final NodeTransform paramValidator;

    public VectorEvaluator(Source5 model, QueryKey target, QueryKey start, PairPredicate<QueryResult> checker,
            int maxEvaluations, int maxIterations, boolean lazyEvaluation, NodeTransform paramValidator) {
        this.model = model;
        this.target = target;
        this.start = start;
        this.checker = checker;
        this.maxEvaluations = maxEvaluations;
        this.maxIterations = maxIterations;
        this.lazyEvaluation = lazyEvaluation;
        this.paramValidator = paramValidator;
        // Lazy evaluation calls computeValue and computeJacobian of BackedSource, so other models
        // are rejected here, before the cast in find could fail.
        if (lazyEvaluation && !(model instanceof BackedSource)) {
            throw new LocalizedRuntimeException(ErrorMessages.UNSUPPORTED_OPERATION);
        }
    }

    /**
     * This is the number of observations, taken from the target; count gives the number of
     * parameters from the start point.
     */
    public int size() {
        return target.getDimension();
    }

    public int count() {
        return start.getDimension();
    }

    public QueryKey getKey() {
        return start == null ? null : start.copy();
    }

    public ConvergenceChecker getEvaluationCounter() {
        return new ConvergenceChecker(maxEvaluations);
    }

    public ConvergenceChecker getIterationCounter() {
        return new ConvergenceChecker(maxIterations);
    }

    public PairPredicate<QueryResult> getConvergenceChecker() {
        return checker;
    }

    public QueryResult find(QueryKey key) {
        // The validator receives a copy of the key, and whatever it returns becomes the point the
        // evaluation keeps.
        final QueryKey p = paramValidator == null ? key.copy() : paramValidator.validate(key.copy());
        if (lazyEvaluation) {
            return new LazyEvaluation((BackedSource) model, target, p);
        }
        final Tuple2<QueryKey, MatrixType> value = model.value(p);
        return new Evaluation(value.getFirst(), value.getSecond(), target, p);
    }

    /** An evaluation computed at once. */
    private static class Evaluation implements QueryResult {

        private final QueryKey point;

        private final MatrixType jacobian;

        private final QueryKey residuals;

        Evaluation(QueryKey values, MatrixType jacobian, QueryKey target, QueryKey point) {
            this.jacobian = jacobian;
            this.point = point;
            // Residuals are target minus model values. For example, target (3, 5) and values (2.5,
            // 5) give (0.5, 0).
            this.residuals = target.subtract(values);
        }

        /**
         * Each getter hands out a copy, so a caller that changes the result leaves this evaluation
         * unchanged.
         */
        public QueryKey getPoint() {
            return point.copy();
        }

        public QueryKey getResiduals() {
            return residuals.copy();
        }

        public MatrixType getJacobian() {
            return jacobian.copy();
        }
    }

    /** An evaluation whose residuals and Jacobian are computed when asked for. */
    private static class LazyEvaluation implements QueryResult {

        private final BackedSource model;

        private final QueryKey target;

        private final QueryKey point;

        LazyEvaluation(BackedSource model, QueryKey target, QueryKey point) {
            this.model = model;
            this.target = target;
            this.point = point;
        }

        public QueryKey getPoint() {
            return point.copy();
        }

        /**
         * Nothing is cached: each call evaluates the model at the point again and subtracts from
         * the target, just as getJacobian recomputes every time.
         */
        public QueryKey getResiduals() {
            return target.subtract(model.computeValue(point.toArray()));
        }

        public MatrixType getJacobian() {
            return model.computeJacobian(point.toArray());
        }
    }
}
