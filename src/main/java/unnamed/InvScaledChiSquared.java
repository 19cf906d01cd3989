/*
 * Continuous distribution on (0, ∞) whose density, cumulative probability, mean and variance
 * follow the F-distribution formulas, with scale as the numerator and nu as the denominator
 * degrees of freedom. Density is the exponential of logDensity, the variance is computed lazily
 * and then cached, and the tolerance is only handed back through getEpsilon.
 */
package unnamed;

public class InvScaledChiSquared
extends AbstractDistribution {
    private static final long serialVersionUID = -8516354193418641566L;
    private final double tolerance;
    private final double nu;
    private final double scale;
    public static final double DEFAULT_TOLERANCE = 1.0E-9;
    /**
     * Cache for getVariance; scale and nu are final, so once computed the value stays correct.
     */
    private double variance = Double.NaN;
    private boolean varianceComputed = false;

    public double getMean() {
        double nu = this.getNu();
        // The mean is nu/(nu-2) only for nu > 2, so nu = 6 gives 1.5; smaller nu gives NaN, and
        // scale plays no part.
        return nu > 2.0 ? nu / (nu - 2.0) : Double.NaN;
    }

    public double getVariance() {
        if (!this.varianceComputed) {
            this.variance = this.computeVariance();
            this.varianceComputed = true;
        }
        return this.variance;
    }

    public double computeVariance() {
        double nu = this.getNu();
        // Finite only for nu > 4. For scale = 5 and nu = 10 the numerator is 2·100·13 = 2600 and
        // the denominator is 5·64·6 = 1920, about 1.354.
        if (nu > 4.0) {
            double scale = this.getScale();
            double n = 2.0 * (nu * nu) * (scale + nu - 2.0);
            double d = scale * ((nu - 2.0) * (nu - 2.0)) * (nu - 4.0);
            return n / d;
        } else {
            return Double.NaN;
        }
    }

    public double getNu() {
        return this.nu;
    }

    public double getScale() {
        return this.scale;
    }

    public InvScaledChiSquared(double scale, double nu) throws OutOfRangeException {
        // Uses the default tolerance 1e-9 and, through the next constructor, a new DefaultRandom.
        this(scale, nu, 1.0E-9);
    }

    public InvScaledChiSquared(double scale, double nu, double tolerance) throws OutOfRangeException {
        this(new DefaultRandom(), scale, nu, tolerance);
    }

    public InvScaledChiSquared(RandomGenerator rng, double scale, double nu) throws OutOfRangeException {
        this(rng, scale, nu, 1.0E-9);
    }

    public InvScaledChiSquared(RandomGenerator rng, double scale, double nu, double tolerance) throws OutOfRangeException {
        super(rng);
        // Both parameters must be strictly positive; either failure reports
        // ErrorMessages.DEGREES_OF_FREEDOM with the rejected value.
        if (scale <= 0.0) {
            throw new OutOfRangeException(ErrorMessages.DEGREES_OF_FREEDOM, scale);
        }
        if (nu <= 0.0) {
            throw new OutOfRangeException(ErrorMessages.DEGREES_OF_FREEDOM, nu);
        }
        this.scale = scale;
        this.nu = nu;
        this.tolerance = tolerance;
    }

    public double density(double x) {
        double logDens = this.logDensity(x);
        return MathUtil2.exp(logDens);
    }

    public boolean isSupportConnected() {
        return true;
    }

    @Override
    public double logDensity(double x) {
        // With a = scale/2 and b = nu/2 this is a·log(scale) + a·log x − log x + b·log(nu) −
        // (a+b)·log(scale·x + nu) − log B(a, b).
        double scale = this.scale / 2.0;
        double nu = this.nu / 2.0;
        double logX = MathUtil2.log(x);
        double logScale = MathUtil2.log(this.scale);
        double logNu = MathUtil2.log(this.nu);
        double logNuScaled = MathUtil2.log(this.scale * x + this.nu);
        return scale * logScale + scale * logX - logX + nu * logNu - scale * logNuScaled - nu * logNuScaled - BetaFunctions.logBeta(scale, nu);
    }

    @Override
    public double getEpsilon() {
        return this.tolerance;
    }

    public double getSupportUpperBound() {
        return Double.POSITIVE_INFINITY;
    }

    public double cumulativeProbability(double x) {
        // The support is (0, ∞) with an open lower end, so any x ≤ 0 has probability 0.
        if (x <= 0.0) {
            return 0.0;
        }
        double scale = this.scale;
        double nu = this.nu;
        // Regularized incomplete beta at scale·x/(nu + scale·x) with shapes scale/2 and nu/2; for
        // scale = nu = 2 and x = 1 this is I(0.5; 1, 1) = 0.5.
        return BetaFunctions.regularizedBeta(scale * x / (nu + scale * x), 0.5 * scale, 0.5 * nu);
    }

    public boolean isDiscrete() {
        return false;
    }

    public boolean isSupportLowerBoundInclusive() {
        return false;
    }

    public double getSupportLowerBound() {
        return 0.0;
    }
}
