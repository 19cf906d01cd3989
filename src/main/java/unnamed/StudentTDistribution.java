/*
 * Student's t distribution with a given number of degrees of freedom ν. The log of the density's
 * constant factor is computed once in the constructor and reused by logDensity and density. The
 * cumulative probability uses the regularized incomplete beta function. Mean and variance follow
 * the usual cases on ν. Convenience constructors fill in DEFAULT_EPSILON and a new DefaultRandom.
 */
package unnamed;

public class StudentTDistribution extends AbstractDistribution {

    private static final long serialVersionUID = -5852615386664158222L;

    public static final double DEFAULT_EPSILON = 1E-9d;

    private final double degreesOfFreedom;
    private final double logNormalizer;
    private final double epsilon;

    public boolean isDiscrete() {
        return false;
    }

    public StudentTDistribution(final RandomSource rng,
                         final double degreesOfFreedom,
                         final double epsilon) throws InvalidDimensionException {
        super(rng);

        // Zero or negative degrees of freedom are rejected before any field is set.
        if (degreesOfFreedom <= 0) {
            throw new InvalidDimensionException(ErrorMessages.DEGREES_OF_FREEDOM_NOT_POSITIVE,
                                            Double.valueOf(degreesOfFreedom));
        }

        this.degreesOfFreedom = degreesOfFreedom;
        this.epsilon = epsilon;

        final double nOver2p1 = (degreesOfFreedom + 1) / 2;

        // ln Γ((ν+1)/2) − ½(ln π + ln ν) − ln Γ(ν/2). For ν = 1 this is 0 − ½ ln π − ½ ln π = −ln
        // π, so density(0) = 1/π ≈ 0.318.
        logNormalizer = GammaFunctions.logGamma(nOver2p1) -
                    0.5 * (MathUtil.log(Math.PI) +
                    MathUtil.log(degreesOfFreedom)) -
                    GammaFunctions.logGamma(degreesOfFreedom / 2);

    }

    @Override
    public double logDensity(final double x) {
        final double nOver2p1 = (degreesOfFreedom + 1) / 2;
        // Subtracts (ν+1)/2 · ln(1 + x²/ν) from the stored normalizer. The result is symmetric in
        // x and largest at x = 0.
        return logNormalizer - nOver2p1 * MathUtil.log(1 + x * x / degreesOfFreedom);
    }

    public double getDegreesOfFreedom() {
        return degreesOfFreedom;
    }


    public StudentTDistribution(final RandomSource rng, final double degreesOfFreedom)
            throws InvalidDimensionException {
        this(rng, degreesOfFreedom, DEFAULT_EPSILON);
    }

    public double getMean() {
        final double df = getDegreesOfFreedom();
        // The mean is 0 only when ν > 1; for ν ≤ 1 it is undefined and reported as NaN.
        return (df > 1.0) ? 0 : Double.NaN;
    }

    public double getSupportLowerBound() {
        return Double.NEGATIVE_INFINITY;
    }

    public boolean isSupportConnected() {
        return true;
    }

    public StudentTDistribution(final double degreesOfFreedom, final double epsilon)
            throws InvalidDimensionException {
        this(new DefaultRandom(), degreesOfFreedom, epsilon);
    }

    public double getSupportUpperBound() {
        return Double.POSITIVE_INFINITY;
    }

    @Override
    public double getEpsilon() {
        return epsilon;
    }

    public StudentTDistribution(final double degreesOfFreedom)
            throws InvalidDimensionException {
        this(degreesOfFreedom, DEFAULT_EPSILON);
    }

    public double getVariance() {
        final double df = getDegreesOfFreedom();
        // ν > 2 gives ν/(ν−2), for example 2 at ν = 4. 1 < ν ≤ 2 gives infinity, and ν ≤ 1 gives
        // NaN.
        return (df > 2.0) ? (df / (df - 2.0)) :
                    (df > 1.0 && df <= 2.0) ? Double.POSITIVE_INFINITY : Double.NaN;
    }

    public boolean isSupportLowerBoundInclusive() {
        return false;
    }

    public double density(final double x) {
        return MathUtil.exp(logDensity(x));
    }

    public double cumulativeProbability(final double x) {
        double ret;
        // x = 0 is the centre of the symmetric distribution, so the answer is exactly one half
        // without calling the beta function.
        if (x == 0) {
            ret = 0.5;
        } else {
            // t = I_{ν/(ν+x²)}(ν/2, ½) is the two-tailed mass beyond |x|. For ν = 1 and x = 1, the
            // argument is 0.5 and t = 0.5, so the result is 1 − 0.25 = 0.75.
            final double t = BetaFunctions.regularizedBeta(
                    degreesOfFreedom / (degreesOfFreedom + (x * x)), 0.5 *
                    degreesOfFreedom, 0.5);
            if (x < 0) {
                ret = 0.5 * t;
            } else {
                ret = 1.0 - 0.5 * t;
            }
        }

        return ret;
    }
}
