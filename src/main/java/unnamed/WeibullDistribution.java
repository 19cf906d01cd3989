/*
 * Weibull distribution with shape k and scale λ, both required to be positive, with support from 0
 * inclusive to +∞. The density, log density and both cumulative functions use closed forms in x/λ.
 * Mean and variance are computed on first request and cached behind flags; computeVariance reads
 * the mean through getMean, so it fills that cache too.
 */
package unnamed;

public class WeibullDistribution extends AbstractDistribution {

    private final double scale;
    private final double shape;
    private final double location;

    // cached values
    private double mean = Double.NaN;
    private double variance = Double.NaN;
    private boolean meanComputed = false;
    private boolean varianceComputed = false;

    public static final double DEFAULT_TOLERANCE = 1e-9;
    private static final long serialVersionUID = 8589540077390120676L;

    /**
     * Uses a new DefaultRandom; the two-argument constructors pass DEFAULT_TOLERANCE as location.
     */
    public WeibullDistribution(double shape, double scale, double location) { this(new DefaultRandom(), shape, scale, location); }

    /**
     * λ·Γ(1 + 1/k) via exp of logGamma; shape 1 and scale 2 give 2.
     */
    public double computeMean() { final double shape = getShape(); final double scale = getScale(); return scale * MathUtil.exp(GammaFunctions.logGamma(1 + 1 / shape)); }

    public WeibullDistribution(double shape, double scale) throws InvalidDimensionException { this(shape, scale, DEFAULT_TOLERANCE); }

    /**
     * Computes (x/λ)^(k-1) once and multiplies it by x/λ to get (x/λ)^k; negative x has density 0.
     */
    public double density(double x) { if (x < 0) return 0; final double x1 = x / scale; final double pow = MathUtil.pow(x1, shape - 1); final double exp = pow * x1; return shape / scale * pow * MathUtil.exp(-exp); }

    public double getScale() { return scale; }

    public boolean isSupportLowerBoundInclusive() { return true; }

    public double getSupportLowerBound() { return 0; }

    public WeibullDistribution(RandomSource random, double shape, double scale, double location) throws InvalidDimensionException {
        super(random);
        // Non-positive shape or scale is rejected before any field is set.
        if (shape <= 0.0) throw new InvalidDimensionException(ErrorMessages.SHAPE, Double.valueOf(shape));
        if (scale <= 0.0) throw new InvalidDimensionException(ErrorMessages.SCALE, Double.valueOf(scale));
        this.scale = scale;
        this.shape = shape;
        this.location = location;
    }

    @Override public double inverseCumulativeProbability(double p) {
        double ret;
        // The endpoints map to 0 and +∞; other p use λ(-ln(1-p))^(1/k) with log1p, so shape 1,
        // scale 2 and p = 1 - 1/e give 2.
        if (p < 0.0 || p > 1.0) throw new IndexOutOfRangeException(Double.valueOf(p), Double.valueOf(0.0), Double.valueOf(1.0));
        else if (p == 0.0) ret = 0.0;
        else if (p == 1.0) ret = Double.POSITIVE_INFINITY;
        else ret = scale * MathUtil.pow(-MathUtil.log1p(-p), 1.0 / shape);
        return ret;
    }

    /**
     * log(k/λ) + (k-1)·log(x/λ) - (x/λ)^k, and -∞ for negative x.
     */
    @Override public double logDensity(double x) { if (x < 0) return Double.NEGATIVE_INFINITY; final double x1 = x / scale; final double logX1 = MathUtil.log(x1); final double logPow = (shape - 1) * logX1; final double pow = MathUtil.exp(logPow); final double z = x1 * pow; return MathUtil.log(shape / scale) + logPow - z; }

    public WeibullDistribution(RandomSource random, double shape, double scale) throws InvalidDimensionException { this(random, shape, scale, DEFAULT_TOLERANCE); }

    public double getVariance() { if (!varianceComputed) { variance = computeVariance(); varianceComputed = true; } return variance; }

    public double getMean() { if (!meanComputed) { mean = computeMean(); meanComputed = true; } return mean; }

    /**
     * λ²·Γ(1 + 2/k) minus the mean squared; shape 1 and scale 2 give 4 · 2 - 4 = 4.
     */
    public double computeVariance() { final double shape = getShape(); final double scale = getScale(); final double mean = getMean(); final double tmp = MathUtil.exp(GammaFunctions.logGamma(1 + 2 / shape)); return scale * scale * tmp - mean * mean; }

    /**
     * 1 - exp(-(x/λ)^k), and 0 for x ≤ 0.
     */
    public double cumulativeProbability(double x) { double ret; if (x <= 0.0) ret = 0.0; else ret = 1.0 - MathUtil.exp(-MathUtil.pow(x / scale, shape)); return ret; }

    public double getShape() { return shape; }

    public boolean isDiscrete() { return false; }

    public boolean isSupportConnected() { return true; }

    public double getSupportUpperBound() { return Double.POSITIVE_INFINITY; }

    @Override public double getLocation() { return location; }

}
