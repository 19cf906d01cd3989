package unnamed;

/**
 * A continued fraction a0 + b1 / (a1 + b2 / (a2 + ...)) with coefficients a_n = {@link #evaluateOffset}
 * and b_n = {@link #evaluate(int, double)}, evaluated by the modified Lentz method.
 */
public abstract class ContinuedFraction {

    /**
     * Used in place of any term smaller than this, so that no step divides by zero.
     */
    private static final double SMALL = 1e-50;

    protected ContinuedFraction() {
    }

    /** The n-th a coefficient at x. */
    public abstract double evaluateOffset(int n, double x);

    /** The n-th b coefficient at x. */
    public abstract double evaluate(int n, double x);

    /**
     * Returns after the first step whose factor deltaN lies within epsilon of 1. Counting starts
     * at 1, so at most maxIterations - 1 terms follow a0.
     */
    public double evaluate(double x, double epsilon, int maxIterations) {
        double hPrev = evaluateOffset(0, x);
        if (MathUtil.abs(hPrev) < SMALL) {
            hPrev = SMALL;
        }
        int n = 1;
        double dPrev = 0.0;
        double cPrev = hPrev;
        double hN = hPrev;
        while (n < maxIterations) {
            final double a = evaluateOffset(n, x);
            final double b = evaluate(n, x);
            double dN = a + b * dPrev;
            if (MathUtil.abs(dN) < SMALL) {
                dN = SMALL;
            }
            double cN = a + b / cPrev;
            if (MathUtil.abs(cN) < SMALL) {
                cN = SMALL;
            }
            dN = 1 / dN;
            final double deltaN = cN * dN;
            hN = hPrev * deltaN;
            // Overflow or NaN fails at once and reports the point x, not the iteration limit.
            if (Double.isInfinite(hN) || Double.isNaN(hN)) {
                throw new ConvergenceException(x);
            }
            if (MathUtil.abs(deltaN - 1.0) < epsilon) {
                return hN;
            }
            dPrev = dN;
            cPrev = cN;
            hPrev = hN;
            n++;
        }
        throw new ConvergenceException(maxIterations);
    }
}
