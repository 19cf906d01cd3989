package unnamed;

public class NormalDistribution extends AbstractDistribution {

  /** Default inverse cumulative probability accuracy. */
  public static final double DEFAULT_INVERSE_ABSOLUTE_ACCURACY = 1e-9;
  /** Mean of this distribution. */
  private final double mean;
  /** Standard deviation of this distribution. */
  private final double standardDeviation;
  /** Normalization factor: ln(sd * sqrt(2 * pi)). */
  private final double logNormalizer;
  /** Serialization identifier. */
  private static final long serialVersionUID = 8589540077390120676L;
  /** Inverse cumulative probability accuracy. */
  private final double supportLowerBoundary;
  private static final double SQRT_TWO = MathUtil.sqrt(2.0);

  /**
   * Returns the mean.
   *
   * @return the mean for this distribution.
   */
  public double getNumericalMean() {
    return getMean();
  }

  /**
   * For this distribution, \( X \), this method returns \( P(x0 \lt X \leq x1) \).
   *
   * @return {@inheritDoc}
   * @throws BoundedRange {@inheritDoc}
   * @deprecated use {@link #probabilityBetween}
   */
  @Override
  @Deprecated
  public double probability(double x0, double x1) throws BoundedRange {
    return probabilityBetween(x0, x1);
  }

  /**
   * Returns the inverse cumulative probability accuracy.
   */
  @Override
  public double getSupportUpperBound2() {
    return supportLowerBoundary;
  }

  /**
   * Return the logarithm of the probability density function (PDF) for a particular
   * point.
   *
   * \[
   * \ln \left( \frac{1}{\sigma \sqrt{2 \pi}} e^{-\frac{(x - \mu)^2 }{ 2 \sigma ^2 }} \right)
   * = -\frac{(x - \mu)^2}{2 \sigma ^2} - \ln (\sigma) - \ln (\sqrt{2 \pi}).
   * \]
   *
   * @param x Point at which the log-density is evaluated.
   * @return log-density for the specified point.
   */
  @Override
  public double logDensity(double x) {
    final double x0 = x - mean;
    final double x1 = x0 / standardDeviation;
    return -0.5 * x1 * x1 - logNormalizer;
  }

  /**
   * Creates a normal distribution.
   *
   * @param mean Mean for this distribution.
   * @param sd Standard deviation for this distribution.
   * @throws InvalidDimensionException if {@code sd} is not positive.
   */
  public NormalDistribution(double mean, double sd) throws InvalidDimensionException {
    this(mean, sd, DEFAULT_INVERSE_ABSOLUTE_ACCURACY);
  }

  public double getSupportUpperBound() {
    return Double.POSITIVE_INFINITY;
  }

  /**
   * Creates a normal distribution.
   *
   * @param rng Random number generator.
   * @param mean Mean for this distribution.
   * @param sd Standard deviation for this distribution.
   * @throws InvalidDimensionException if {@code sd} is not positive.
   */
  public NormalDistribution(RandomSource rng, double mean, double sd) throws InvalidDimensionException {
    this(rng, mean, sd, DEFAULT_INVERSE_ABSOLUTE_ACCURACY);
  }

  public boolean isSupportConnected() {
    return true;
  }

  /**
   * Probability density function of this distribution.
   *
   * @param x Point at which the density is evaluated.
   * @return density for the specified point.
   */
  public double density(double x) {
    return MathUtil.exp(logDensity(x));
  }

  /**
   * Creates a standard normal distribution (mean 0, standard deviation 1).
   */
  public NormalDistribution() {
    this(0, 1);
  }

  /**
   * For this distribution, \( X \), this method returns \( P(x0 \lt X \leq x1) \).
   *
   * @param x0 Start value of the probability range.
   * @param x1 End value of the probability range.
   * @return {@inheritDoc}
   * @throws BoundedRange if {@code x0 > x1}.
   */
  @Override
  public double probabilityBetween(double x0, double x1) throws BoundedRange {
    if (x0 > x1) {
      throw new BoundedRange(ErrorMessages.LOWER_BOUND_ABOVE_UPPER_BOUND,
                                                 x0,
                                                 x1,
                                                 true);
    }
    final double denom = standardDeviation * SQRT_TWO;
    final double v0 = (x0 - mean) / denom;
    final double v1 = (x1 - mean) / denom;
    return 0.5 * SpecialFunctions.erfDifference(v0, v1);
  }

  /**
   * Creates a normal distribution.
   *
   * @param mean Mean for this distribution.
   * @param sd Standard deviation for this distribution.
   * @param inverseCumAccuracy Inverse cumulative probability accuracy.
   * @throws InvalidDimensionException if {@code sd} is not positive.
   */
  public NormalDistribution(double mean,
                            double sd,
                            double inverseCumAccuracy) throws InvalidDimensionException {
    this(new DefaultRandom(), mean, sd, inverseCumAccuracy);
  }

  public double getVariance() {
    final double s = getStandardDeviation();
    return s * s;
  }

  /**
   * For this distribution, \( X \), this method returns \( P(X \leq x) \).
   *
   * @param x Value at which the CDF is evaluated.
   * @return CDF evaluated at {@code x}.
   */
  public double cumulativeProbability(double x) {
    final double dev = x - mean;
    if (MathUtil.abs(dev) > 40 * standardDeviation) {
      return dev < 0 ? 0.0d : 1.0d;
    }
    return 0.5 * SpecialFunctions.erfc(-dev / (standardDeviation * SQRT_TWO));
  }

  public boolean isSupportLowerBoundInclusive() {
    return false;
  }

  /**
   * \[
   * \sqrt{2} \sigma \operatorname{erf}^{-1}(2 p - 1) + \mu.
   * \]
   *
   * @return {@inheritDoc}
   */
  @Override
  public double inverseCumulativeProbability(final double p) throws IndexOutOfRangeException {
    final double ret;
    if (p < 0.0 || p > 1.0) {
      throw new IndexOutOfRangeException(p, 0, 1);
    } else {
      ret = mean + standardDeviation * SQRT_TWO * SpecialFunctions.erfInv(2 * p - 1);
    }
    return ret;
  }

  /**
   * Access the mean.
   *
   * @return the mean for this distribution.
   */
  public double getMean() {
    return mean;
  }

  /**
   * Access the lower bound of the support.
   *
   * @return {@code Double.NEGATIVE_INFINITY}
   */
  public double getSupportLowerBound() {
    return Double.NEGATIVE_INFINITY;
  }

  /**
   * Creates a normal distribution.
   *
   * @param rng Random number generator.
   * @param mean Mean for this distribution.
   * @param sd Standard deviation for this distribution.
   * @param inverseCumAccuracy Inverse cumulative probability accuracy.
   * @throws InvalidDimensionException if {@code sd} is not positive.
   */
  public NormalDistribution(RandomSource rng,
                            double mean,
                            double sd,
                            double inverseCumAccuracy) throws InvalidDimensionException {
    super(rng);

    if (sd <= 0) {
      throw new InvalidDimensionException(ErrorMessages.STANDARD_DEVIATION,
                                                          sd);
    }

    this.mean = mean;
    standardDeviation = sd;
    logNormalizer = MathUtil.log(sd) + 0.5 * MathUtil.log(2 * Math.PI);
    supportLowerBoundary = inverseCumAccuracy;
  }

  /**
   * Access the standard deviation.
   *
   * @return the standard deviation for this distribution.
   */
  public double getStandardDeviation() {
    return standardDeviation;
  }

  public boolean isSupportUpperBoundInclusive() {
    return false;
  }

  /** {@inheritDoc} */
  @Override
  public double sample() {
    return standardDeviation * random.nextGaussian() + mean;
  }
}
