package unnamed;

import java.io.Serializable;

/**
 * Base class for continuous distributions: inversion of the cumulative probability by bisection
 * and sampling by inversion.
 */
public abstract class AbstractDistribution implements Serializable {

    /** Default accuracy of the inverse cumulative probability. */
    public static final double SOLVER_DEFAULT_ABSOLUTE_ACCURACY = 1e-6;

    private static final long serialVersionUID = 20120109L;

    /** Generator the samples are drawn from. */
    protected final RandomSource random;

    protected AbstractDistribution(RandomSource rng) {
        random = rng;
    }

    /** P(X &lt;= x); subclasses define this or {@link #cdf}. */
    public double cumulativeProbability(double x) {
        // cumulativeProbability and cdf call each other, so a subclass that overrides neither
        // recurses until StackOverflowError.
        return cdf(x);
    }

    public double cdf(double x) {
        return cumulativeProbability(x);
    }

    /** Density at x; subclasses define this or {@link #pdf}. */
    public double density(double x) {
        // density and pdf call each other in the same way; a subclass must override one of them.
        return pdf(x);
    }

    public double pdf(double x) {
        return density(x);
    }

    public double evaluate(double x) {
        return density(x);
    }

    public double logDensity(double x) {
        return MathUtil.log(density(x));
    }

    /** P(x0 &lt; X &lt;= x1). */
    public double probabilityBetween(double x0, double x1) throws BoundedRange {
        if (x0 > x1) {
            throw new BoundedRange(ErrorMessages.LOWER_BOUND_ABOVE_UPPER_BOUND, x0, x1, true);
        }
        return cumulativeProbability(x1) - cumulativeProbability(x0);
    }

    @Deprecated
    public double probability(double x0, double x1) throws BoundedRange {
        return probabilityBetween(x0, x1);
    }

    public double probability(double x) {
        // A continuous distribution gives any single point probability 0.
        return 0d;
    }

    /** Mean of the distribution; subclasses define this or {@code mean()}. */
    public double getMean() {
        // getMean and mean call each other; a subclass must override one of them.
        return mean();
    }

    public double mean() {
        return getMean();
    }

    /** Median, the point the distribution centres on. */
    public double getLocation() {
        return inverseCumulativeProbability(0.5);
    }

    public boolean isSupportLowerBoundInclusive() {
        // A bound counts as inclusive exactly when it is finite.
        return !Double.isInfinite(getSupportLowerBound());
    }

    public boolean isSupportUpperBoundInclusive() {
        return !Double.isInfinite(getSupportUpperBound());
    }

    public double getSupportLowerBound() {
        return Double.NEGATIVE_INFINITY;
    }

    public double getSupportUpperBound() {
        return Double.POSITIVE_INFINITY;
    }

    /** Absolute accuracy of {@link #inverseCumulativeProbability}. */
    public double getEpsilon() {
        // Defaults to SOLVER_DEFAULT_ABSOLUTE_ACCURACY through getSupportUpperBound2.
        return getSupportUpperBound2();
    }

    public double getSupportUpperBound2() {
        return SOLVER_DEFAULT_ABSOLUTE_ACCURACY;
    }

    public double inverseCdf(double p) throws IndexOutOfRangeException {
        return inverseCumulativeProbability(p);
    }

    /** Smallest x with P(X &lt;= x) &gt;= p, found by bisection. */
    public double inverseCumulativeProbability(final double p) throws IndexOutOfRangeException {
        if (p < 0.0 || p > 1.0) {
            throw new IndexOutOfRangeException(p, 0, 1);
        }
        double lower = getSupportLowerBound();
        double upper = getSupportUpperBound();
        // p of 0 or 1 returns the support bound itself, which may be infinite.
        if (p == 0.0) {
            return lower;
        }
        if (p == 1.0) {
            return upper;
        }
        if (Double.isInfinite(lower)) {
            // With no finite lower bound, the search doubles from -1 (-1, -2, -4, ...) until the
            // cumulative probability drops below p.
            lower = -1;
            while (cumulativeProbability(lower) >= p) {
                lower *= 2;
            }
        }
        if (Double.isInfinite(upper)) {
            // Starts at 1 or above and doubles (1, 2, 4, ...) until the cumulative probability
            // reaches p.
            upper = Math.max(1, lower + 1);
            while (cumulativeProbability(upper) < p) {
                upper = upper > 0 ? upper * 2 : upper + Math.abs(upper) * 2 + 1;
            }
        }
        final double eps = getEpsilon();
        // Stops after 2000 halvings, or once the bracket is narrower than eps·1e-3·max(1, |upper|)
        // + eps·1e-3. With eps 1e-6 and upper 100 that width is 1e-7 + 1e-9.
        for (int i = 0; i < 2000 && upper - lower > eps * Math.max(1, Math.abs(upper)) * 1e-3 + eps * 1e-3; i++) {
            final double mid = 0.5 * (lower + upper);
            // Once the bracket is one double wide, the midpoint equals one of its ends and halving
            // cannot narrow it further.
            if (mid <= lower || mid >= upper) {
                break;
            }
            if (cumulativeProbability(mid) < p) {
                lower = mid;
            } else {
                upper = mid;
            }
        }
        return 0.5 * (lower + upper);
    }

    /** One value drawn by inversion. */
    public double sample() {
        // The draw must lie in [0, 1], or inverseCumulativeProbability throws.
        return inverseCumulativeProbability(random.nextDouble());
    }
}
