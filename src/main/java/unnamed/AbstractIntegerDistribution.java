package unnamed;

import java.io.Serializable;

/**
 * Base class for integer-valued distributions: inversion of the cumulative probability by search
 * and sampling by inversion.
 */
public abstract class AbstractIntegerDistribution implements Serializable {

    private static final long serialVersionUID = 20120109L;

    /** Generator the samples are drawn from. */
    protected final RandomSource random;

    protected AbstractIntegerDistribution(RandomSource rng) {
        random = rng;
    }

    public abstract double probability(int x);

    public abstract double cumulativeProbability(int x);

    public abstract int getSupportLowerBound();

    public abstract int getSupportUpperBound();

    public double logProbability(int x) {
        return MathUtil.log(probability(x));
    }

    /** Smallest x with P(X &lt;= x) &gt;= p. */
    public int inverseCumulativeProbability(final double p) throws IndexOutOfRangeException {
        if (p < 0.0 || p > 1.0) {
            throw new IndexOutOfRangeException(p, 0, 1);
        }
        int lower = getSupportLowerBound();
        if (p == 0.0) {
            return lower;
        }
        // MIN_VALUE cannot be lowered by one without overflow. Instead, it is the answer if its
        // cumulative probability already reaches p.
        if (lower == Integer.MIN_VALUE) {
            if (cumulativeProbability(lower) >= p) {
                return lower;
            }
        } else {
            // Starts one below the support, so that cumulativeProbability(lower) < p holds from
            // the start.
            lower -= 1;
        }
        int upper = getSupportUpperBound();
        if (p == 1.0) {
            return upper;
        }
        // invariant: cumulativeProbability(lower) < p <= cumulativeProbability(upper)
        while (lower + 1 < upper) {
            // Summed as a long so the addition cannot overflow; for example, lower 2000000000 plus
            // upper 2100000000 exceeds the int range.
            int mid = (int) (((long) lower + upper) / 2);
            if (cumulativeProbability(mid) < p) {
                lower = mid;
            } else {
                upper = mid;
            }
        }
        // upper is the first x whose cumulative probability reaches p.
        return upper;
    }

    /** One value drawn by inversion. */
    public int sample() {
        return inverseCumulativeProbability(random.nextDouble());
    }
}
