/*
 * Finds a minimum or maximum of an objective without derivatives, using a conjugate-direction
 * search over an unconstrained domain. Each pass of optimize runs a one-dimensional LineSearch
 * along every stored direction and records which direction gave the largest drop. It then tests
 * convergence from the values at the start and end of the pass, and also asks the optional
 * predicate. If the pass has not converged, it evaluates the point reflected beyond the pass end
 * and may run one more line search along the pass's total move, putting that move into the
 * direction set. checkUnconstrained requires that no bounds are set and runs before anything is
 * evaluated.
 */
package unnamed;

@SuppressWarnings("all")
public class AdaptiveQuadrature extends BaseOptimizer {

    private final double relTolerance, absTolerance;

    private final LineSearch helper;

    /**
     * Lower limit for relTolerance; the main constructor throws InvalidRangeException for anything
     * smaller.
     */
    private static final double MIN_TOLERANCE = 2.0 * MathUtil.ulp(1.0);

    public AdaptiveQuadrature(double relTolerance, double absTolerance, final PairPredicate<SimplexPoint> predicate) {
        // Derives the two LineSearch step limits from the tolerances with MathUtil.scaledEpsilon.
        this(relTolerance, absTolerance, MathUtil.scaledEpsilon(relTolerance),
                MathUtil.scaledEpsilon(absTolerance), predicate);
    }

    public AdaptiveQuadrature(double relTolerance, double absTolerance) {
        this(relTolerance, absTolerance, null);
    }

    public AdaptiveQuadrature(double relTolerance, double absTolerance, double minStepA,
            double minStepB, final PairPredicate<SimplexPoint> predicate) {
        super(predicate);
        // relTolerance must be at least MIN_TOLERANCE and absTolerance strictly positive; a
        // positive absTolerance is what lets the convergence test pass once a pass no longer
        // improves.
        if (relTolerance < MIN_TOLERANCE) {
            throw new InvalidRangeException(Double.valueOf(relTolerance), Double
                    .valueOf(MIN_TOLERANCE), true);
        } else if (absTolerance <= 0.0) {
            throw new InvalidDimensionException(Double.valueOf(absTolerance));
        }
        this.relTolerance = relTolerance;
        this.absTolerance = absTolerance;
        // The line-search helper receives this optimizer, the two step limits and a fixed 1.0 as
        // its last argument.
        helper = new LineSearch(this, minStepA, minStepB, 1.0);
    }

    public AdaptiveQuadrature(double relTolerance, double absTolerance, double minStepA,
            double minStepB) {
        this(relTolerance, absTolerance, minStepA, minStepB, null);
    }

    @Override
    public SimplexPoint optimize() {
        checkUnconstrained();
        final OptimizerType extremum = getExtremum();
        final double[] start = getStart();
        final int dimension = start.length;
        // Direction set with one row per direction, starting as the identity basis; rows are
        // replaced as new conjugate directions are found.
        final double DX[][] = new double[dimension][dimension];
        for (int i = 0; i < dimension; i++) {
            DX[i][i] = 1.0; // Basis directions
        }
        final PairPredicate<SimplexPoint> predicate = getPredicate();
        double[] x = start;
        double fx = evaluate(x);
        double[] y = (double[]) x.clone();
        // Each pass of this loop is one iteration, and the method leaves it only by returning on
        // convergence. With a zero-length start no searches run, fy equals fx, and the test 0 <=
        // absTolerance passes on the first pass.
        for (;;) {
            restart();
            final double fy = fx;
            double delta = 0.0;
            int idx = 0;
            // Do a line search in every direction of the basis
            for (int i = 0; i < dimension; i++) {
                final double[] xt = VectorMath.normalize(DX[i]);
                final double fxp = fx;
                // search returns the step length as first and the new function value as second;
                // step then moves x by that length along the normalized direction.
                final DoublePair dp = helper.search(x, xt);
                fx = dp.getSecond();
                final double s = dp.getFirst();
                final double[][] moved = step(x, xt, s);
                x = moved[0];
                // Keeps the largest single-direction drop and its index, which later decides which
                // direction is discarded.
                if (fxp - fx > delta) {
                    delta = fxp - fx;
                    idx = i;
                }
            }
            // Convergence test (can we stop now?)
            boolean converged = 2.0 * (fy - fx) <= (relTolerance * (MathUtil.magnitude(fy) + MathUtil.magnitude(fx)) + absTolerance);
            final SimplexPoint previous = new SimplexPoint(y, fy);
            final SimplexPoint current = new SimplexPoint(x, fx);
            // The pass has converged when twice its drop fy - fx is within relTolerance times the
            // MathUtil.magnitude of fy plus that of fx, plus absTolerance. For example, fy = 10,
            // fx = 9.9999, relTolerance 1e-6 and absTolerance 1e-9 give 0.0002 against about
            // 2.0e-5, so it has not converged. The predicate is asked with getSize() only when
            // that test fails.
            if (!converged && predicate != null) {
                converged = predicate.test(getSize(), previous, current);
            }
            // Returns whichever of the pass start and pass end is better for the requested
            // extremum; on a tie it returns the start point.
            if (converged) {
                if (extremum == OptimizerType.MINIMIZE) {
                    return fx < fy ? current : previous;
                }
                return fx > fy ? current : previous;
            }
            // Extrapolate along the total move of this iteration
            final double[] w = new double[dimension];
            final double[] z = new double[dimension];
            // w is the total displacement of this pass, and z = 2x - y is the point as far again
            // beyond x. For y = (0, 0) and x = (1, 2), this gives w = (1, 2) and z = (2, 4).
            for (int i = 0; i < dimension; i++) {
                w[i] = x[i] - y[i]; // Vector from y to x
                z[i] = 2.0 * x[i] - y[i];
            }
            // y becomes this pass's end point, which is the reference for the next pass's
            // convergence test.
            y = (double[]) x.clone();
            final double fz = evaluate(z);
            // Now let's check whether it makes sense to calculate a new
            // conjugate direction
            if (fy > fz) {
                // Only when the extrapolated point beats the pass start, the value 2(fy + fz -
                // 2fx)(fy - fx - delta)^2 - delta(fy - fz)^2 decides whether to search along w. A
                // negative value adds the total move as a new direction.
                double t = (2.0 * (fy + fz - 2.0 * fx));
                double u = fy - fx - delta;
                t *= u * u;
                u = fy - fz;
                t -= delta * u * u;
                if (t < 0.0) {
                    final DoublePair dp2 = helper.search(x, w);
                    fx = dp2.getSecond();
                    final double s = dp2.getFirst();
                    final double[][] moved = step(x, w, s);
                    x = moved[0];
                    // The direction of largest drop is discarded: the last row takes its slot, and
                    // the displacement of this search becomes the new last row. If idx is the last
                    // index, that row is simply overwritten.
                    final int last = dimension - 1;
                    DX[idx] = DX[last];
                    DX[last] = moved[1];
                }
            }
        }
    }

    /**
     * Returns two new arrays, the moved point x + s*xt and the displacement s*xt. For x = (1, 2),
     * xt = (0, 1) and s = 0.5, these are (1, 2.5) and (0, 0.5).
     */
    private double[][] step(final double x[], final double[] xt, final double s) {
        final double xb[] = new double[x.length];
        final double RS[] = new double[x.length];
        for (int i = 0; i < x.length; i++) {
            RS[i] = (xt[i] * s);
            xb[i] = x[i] + RS[i];
        }
        return new double[][] { xb, RS };
    }

    /**
     * Throws LocalizedRuntimeException if either bound array is set, because no step here checks
     * bounds.
     */
    private void checkUnconstrained() {
        if (getLowerBounds() != null || getUpperBounds() != null) {
            throw new LocalizedRuntimeException(ErrorMessages.UNCONSTRAINED);
        }
    }
}
