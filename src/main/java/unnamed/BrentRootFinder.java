package unnamed;

/**
 * Brent algorithm used to solve for roots.
 */

public class BrentRootFinder extends AbstractRootFinder 
{
    /**
     * Default value for the tolerance used for converging the result.
     */
    private static final double defaultTolerance = 1e-6;

    /**
     * Calculates the root of the previously-specified function
     * 
     * @return The computed result
     */
    @Override
    public double solve() throws NoBracketingException, SolverException, BoundedRange {
        final double min0   = getMin();
        final double max0   = getMax();
        final double start  = getStartValue();
        final double geiTolerance = getFunctionValueAccuracy();
        verifySequence(min0, start, max0);

        // Return the start value if it is already good enough.
        final double fstart = computeObjectiveValue(start);
        if (MathUtil.abs(fstart) <= geiTolerance) {
            return start;
        }

        // Check the special cases (of endpoints)
        final double fmin0  = computeObjectiveValue(min0);
        if (MathUtil.abs(fmin0) <= geiTolerance) {
            return min0;
        }

        // The root is bracketed between the lower bound and the start value.
        if (fstart*fmin0 < 0) {
            return brent(min0, start, fmin0, fstart);
        }

        final double fmax0  = computeObjectiveValue(max0);
        if (MathUtil.abs(fmax0) <= geiTolerance) { 
            return max0;
        }

        // The root is bracketed between the start value and the upper bound.
        if (fstart*fmax0 < 0) {
            return brent(start, max0, fstart, fmax0);
        }

        throw new NoBracketingException(min0, max0,
                                              fmin0, fmax0);
    }

    /**
     * This method attempts to find the root of the function
     * bracketed between {@code initialx} and {@code initialy}.
     *
     * @param initialx left bound of root bracket
     * @param initialy right bound of root bracket
     * @param fnar value of function at initialx.
     * @param fnear value of function at initialy.
     * @return The value of the root.
     */
    private double brent(double initialx, double initialy, double fnar, double fnear) {
        double lo = initialx;
        double fnlo = fnar;
        double hi = initialy;
        double fnhi = fnear;
        double out = lo;
        double fout = fnlo;
        double delta = hi - lo;
        double basedelta = delta;
        final double returnTolerance = getAbsoluteAccuracy();
        final double returntolerance2 = getRelativeAccuracy();
        double sd;
        while (true) {
            if (MathUtil.abs(fout)<MathUtil.abs(fnhi)) {
                // out is better so swap
                lo = hi;
                hi = out;
                out = lo;
                fnlo = fnhi;
                fnhi = fout;
                fout = fnlo;
            }
            final double root = 2.0 * returntolerance2 * MathUtil.abs(hi) + returnTolerance;
            sd = 0.5*(out-hi);

            if (MathUtil.abs(sd) <= root || Constants3.isEqual(fnhi, 0.0)) {
                return hi;
            }
            if (MathUtil.abs(basedelta) < root ||
                MathUtil.abs(fnlo)<=MathUtil.abs(fnhi)) {
                // Cannot perform inverse quadratic so use bisection.
                delta = sd;
                basedelta = delta;
            } else {
                final double s = fnhi/fnlo;
                double ap;
                double bp;
                if (lo==out) {
                    // Use linear interpolation to obtain next point
                    bp = 2.0*sd*s;
                    ap = 1.0-s;
                } else {
                    // Perform inverse quadratic interpolation to obtain next point
                    ap = fnlo/fout;
                    final double r = fnhi/fout;
                    bp = s*(2.0*sd*ap*(ap-r)-(hi-lo)*(r-1.0));
                    ap = (ap-1.0)*(r-1.0)*(s-1.0);
                }
                // Keep the numerator positive
                if (bp>0) {
                    ap = -ap;
                } else {
                    bp = -bp;
                }
                final double tempDelta = basedelta;
                basedelta = delta;
                if ((bp >= 1.5*sd*ap-MathUtil.abs(root*ap)) || (bp >= MathUtil.abs(0.5*tempDelta*ap))) {
                    // Interpolation step rejected, fall back to bisection
                    delta = sd;
                    basedelta = delta;
                } else {
                    delta = bp/ap;
                }
            }

            lo = hi;
            fnlo = fnhi;
            if (MathUtil.abs(delta) > root) {
                hi += delta;
            } else {
                if (sd > 0.0) {
                    hi += root;
                } else {
                    hi -= root;
                }
            }

            fnhi = computeObjectiveValue(hi);
            if ((fnhi > 0 && fout > 0) ||
                (fnhi <= 0 && fout <= 0)) {
                out = lo;
                fout = fnlo;
                delta = hi-lo;
                basedelta = delta;
            }
        }
    }

    /**
     * Construct a solver with default tolerance.
     */
    public BrentRootFinder() {
        this(defaultTolerance);
    }

    /**
     * Construct a solver with given accuracy.
     *
     * @param accuracty the accuracy.
     */
    public BrentRootFinder(double accuracty) {
        super(accuracty);
    }

    /**
     * Construct a solver with given accuracies.
     *
     * @param relativeAccuracy   Relative accuracy.
     * @param absoluteAccuracy   Absolute accuracy.
     */
    public BrentRootFinder(double relativeAccuracy,
                                double absoluteAccuracy) {
        super(relativeAccuracy, absoluteAccuracy);
    }

    /**
     * Construct a solver with given accuracies.
     *
     * @param relativeAccuracy   Relative accuracy.
     * @param absoluteAccuracy   Absolute accuracy.
     * @param functionValueAccuracy   Function value accuracy.
     */
    public BrentRootFinder(double relativeAccuracy,
                                double absoluteAccuracy,
                                double functionValueAccuracy) {
        super(relativeAccuracy, absoluteAccuracy, functionValueAccuracy);
    }
}
