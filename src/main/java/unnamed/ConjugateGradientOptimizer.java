/*
 * Minimises or maximises an objective with nonlinear conjugate gradients. Each pass evaluates the
 * current point, tests convergence against the previous pass, moves along the search direction by
 * a LineSearch step, and then builds a new direction from the preconditioned gradient. The formula
 * field decides how beta mixes the old direction into the new one. The direction falls back to
 * plain preconditioned descent every n iterations or when beta turns negative. The LineSearch is
 * built once, from this optimizer and the thresholds given at construction, and lower or upper
 * bounds are refused as soon as data is set.
 */
package unnamed;

public class ConjugateGradientOptimizer extends BaseOptimizer {
    private final LineSearch stepper;
    private final ConjugateGradientFormula formula;
    private final Preconditioner preconditioner;

    @Override
    public void setData(Vectorial... data) {
        super.setData(data);
        // Validation runs after super.setData so that bounds passed in data are already stored;
        // either a lower or an upper bound makes it throw.
        validateNoBounds();
    }

    @Override
    public SimplexPoint optimize(Vectorial... data)
            throws SolverException {
        return super.optimize(data);
    }

    @Override
    public SimplexPoint doOptimize() {

        final PairPredicate checker = getConvergenceChecker();
        double[] current = getStartPoint();
        final OptimizerType type = getOptimizerType();


        final int n = current.length;
        // The sign is flipped for MAXIMIZE so the rest of the loop can treat both goals with the
        // same code.
        double[] r = computeGradient(current);
        if (type == OptimizerType.MAXIMIZE) {
            for (int i = 0; i < n; i++) {
                r[i] = -r[i];
            }
        }

        double[] steepestDescent = preconditioner.precondition(current, r);
        double[] searchDirection = steepestDescent.clone();
        // delta is r dotted with its preconditioned form, and it becomes deltaOld, the denominator
        // of beta, on the next pass.
        double delta = 0;
        for (int i = 0; i < n; ++i) {
            delta += r[i] * searchDirection[i];
        }

        // previous stays null on the first pass, so convergence is only tested once two points
        // exist.
        SimplexPoint previous = null;
        while (true) {
            incrementIterations();
            double objective = computeObjectiveValue(current);
            SimplexPoint pair = new SimplexPoint(current, objective);
            if (previous != null) {
                if (checker.test(getIterations(), previous, pair)) {
                    return pair;
                }
            }
            previous = pair;

            // move the current point along the search direction by the line-search step
            final double step = stepper.search(current, searchDirection).getPoint();
            // current is changed in place, so each pass starts from the point reached by the last
            // step.
            for (int i = 0; i < current.length; ++i) {
                current[i] += step * searchDirection[i];
            }


            r = computeGradient(current);
            if (type == OptimizerType.MAXIMIZE) {
                for (int i = 0; i < n; ++i) {
                    r[i] = -r[i];
                }
            }


            // deltaOld must be saved before delta is recomputed for the new gradient.
            double deltaOld = delta;
            double[] newSteepestDescent = preconditioner.precondition(current, r);
            delta = 0;
            for (int i = 0; i < n; ++i) {
                delta += r[i] * newSteepestDescent[i];
            }


            double beta;
            switch (formula) {
                case FLETCHER_REEVES:
                    // Example: delta 0.5 and deltaOld 2 give beta 0.25, so a quarter of the old
                    // direction is kept.
                    beta = delta / deltaOld;
                    break;
                case POLAK_RIBIERE:
                    // Polak-Ribiere subtracts the new r dotted with the previous preconditioned
                    // descent, so this must be read before steepestDescent is replaced below.
                    double deltaMid = 0;
                    for (int i = 0; i < r.length; ++i) {
                        deltaMid += r[i] * steepestDescent[i];
                    }
                    beta = (delta - deltaMid) / deltaOld;
                    break;
                default:

                    // Reached only for a formula value that has no case above.
                    throw new BugReportException();
            }

            steepestDescent = newSteepestDescent;


            // restart from the steepest descent every n iterations or when beta turns negative
            if ((getIterations() % n == 0)
                    || (beta < 0)) {
                // Example: with n = 3, restarts happen at iterations 3, 6 and 9 whatever beta is.
                // The clone keeps searchDirection from aliasing steepestDescent, because the other
                // branch writes into it in place.
                searchDirection = steepestDescent.clone();
            } else {

                for (int i = 0; i < n; i++) {
                    searchDirection[i] = steepestDescent[i] + beta * searchDirection[i];
                }
            }
        }

    }

    private void validateNoBounds() {
        if (getLowerBounds() != null || getUpperBounds() != null) {
            throw new LocalizedRuntimeException(ErrorMessages.BOUNDS_NOT_SUPPORTED);
        }
    }

    public ConjugateGradientOptimizer(
            final ConjugateGradientFormula formula,
            PairPredicate<SimplexPoint> checker,
            double relativeThreshold,
            double absoluteThreshold,
            double initialStep,
            Preconditioner preconditioner) {
        super(checker);

        this.formula = formula;
        this.preconditioner = preconditioner;
        this.stepper = new LineSearch(
                this,
                relativeThreshold,
                absoluteThreshold,
                initialStep);
    }

    /**
     * Uses 1e-8 for both thresholds and for the initial step, with an identity preconditioner.
     */
    public ConjugateGradientOptimizer(
            final ConjugateGradientFormula formula,
            PairPredicate<SimplexPoint> checker) {
        this(formula, checker,
                1e-8,
                1e-8,
                1e-8,
                new IdentityPreconditioner());
    }

    public ConjugateGradientOptimizer(
            final ConjugateGradientFormula formula,
            PairPredicate<SimplexPoint> checker,
            double relativeThreshold,
            double absoluteThreshold,
            double initialStep) {
        this(formula, checker, relativeThreshold, absoluteThreshold, initialStep,
                new IdentityPreconditioner());
    }

    @Deprecated
    public ConjugateGradientOptimizer(
            final ConjugateGradientFormula formula,
            PairPredicate<SimplexPoint> checker,
            final ToleranceSettings settings) {
        this(formula, checker, settings, new IdentityPreconditioner());
    }

    /**
     * The settings' absolute threshold is passed both as the absolute threshold and as the initial
     * step.
     */
    @Deprecated
    public ConjugateGradientOptimizer(
            final ConjugateGradientFormula formula,
            PairPredicate<SimplexPoint> checker,
            final ToleranceSettings settings,
            Preconditioner preconditioner) {
        this(formula, checker, settings.getRelativeThreshold(),
                settings.getAbsoluteThreshold(),
                settings.getAbsoluteThreshold(),
                preconditioner);
    }
}
