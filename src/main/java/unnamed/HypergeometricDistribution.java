package unnamed;

public class HypergeometricDistribution extends AbstractIntegerDistribution {
  /** Serializable version identifier. */
  private static final long serialVersionUID = -436928820673516179L;
  /** The number of successes in the population. */
  private final int numberOfSuccesses;
  /** The population size. */
  private final int populationSize;
  /** The sample size. */
  private final int sampleSize;
  /** Computed variance. */
  private double variance = Double.NaN;
  /** Whether or not the variance has been calculated. */
  private boolean varianceComputed = false;

  /**
   * Return the population size.
   *
   * @return the population size.
   */
  public int getPopulationSize() {
    return populationSize;
  }

  public HypergeometricDistribution(int populationSize, int sampleSize, int numberOfSuccesses)
      throws NegativeArgumentException, InvalidDimensionException, BoundedRange {
    this(new DefaultRandom(), populationSize, sampleSize, numberOfSuccesses);
  }

  /**
   * Returns the probability of {@code x}, or 0 when {@code x} lies outside the support.
   *
   * @param x the value at which the probability is evaluated
   * @return the probability of {@code x}
   */
  public double probability(int x) {
    final double logProbability = logProbability(x);
    return logProbability == Double.NEGATIVE_INFINITY ? 0 : MathUtil.exp(logProbability);
  }

  /**
   * Returns the lower and upper bounds of the support.
   */
  private int[] supportBounds(int populationSize, int sampleSize, int numberOfSuccesses) {
    return new int[] { lowerSupportBound(populationSize, sampleSize, numberOfSuccesses),
      upperSupportBound(sampleSize, numberOfSuccesses) };
  }

  /**
   * Returns the smaller of the sample size and the number of successes.
   */
  public int getSupportUpperBound() {
    return MathUtil.min(getSampleSize(), getNumberOfSuccesses());
  }

  /**
   * Return the sample size.
   *
   * @return the sample size.
   */
  public int getSampleSize() {
    return sampleSize;
  }

  public double getMean() {
    return getNumberOfSuccesses() * ((double)getSampleSize() /
                                     (double)getPopulationSize());
  }

  /**
   * Sums the probabilities from {@code fromInclusive} to {@code toInclusive},
   * moving by {@code step}.
   */
  private double sumProbabilities(int fromInclusive, int toInclusive, int step) {
    double logProbability = probability(fromInclusive);
    while (fromInclusive != toInclusive) {
      fromInclusive += step;
      logProbability += probability(fromInclusive);
    }
    return logProbability;
  }

  public boolean isSupportConnected() {
    return true;
  }

  /**
   * Lower bound of the support: {@code max(0, sampleSize - (populationSize - numberOfSuccesses))}.
   */
  private int lowerSupportBound(int populationSize, int sampleSize, int numberOfSuccesses) {
    return MathUtil.max(0, sampleSize - (populationSize - numberOfSuccesses));
  }

  /**
   * For this distribution, {@code X}, this method returns P(X &gt;= x).
   *
   * @param x the value at which the upper tail is evaluated
   * @return upper tail probability for this distribution
   */
  public double upperCumulativeProbability(int x) {
    final int[] domain = supportBounds(populationSize, sampleSize, numberOfSuccesses);
    double result;

    if (x <= domain[0]) {
      result = 1.0d;
    } else if (x > domain[1]) {
      result = 0.0d;
    } else {
      result = sumProbabilities(domain[1], x, -1);
    }

    return result;
  }

  /**
   * For this distribution, {@code X}, this method returns P(X &lt;= x).
   *
   * @param x the value at which the lower tail is evaluated
   * @return lower tail probability for this distribution
   */
  public double cumulativeProbability(int x) {
    final int[] domain = supportBounds(populationSize, sampleSize, numberOfSuccesses);
    double result;

    if (x < domain[0]) {
      result = 0.0d;
    } else if (x >= domain[1]) {
      result = 1.0d;
    } else {
      result = sumProbabilities(domain[0], x, 1);
    }

    return result;
  }

  /**
   * Return the number of successes.
   *
   * @return the number of successes.
   */
  public int getNumberOfSuccesses() {
    return numberOfSuccesses;
  }

  /**
   * For number of successes \( n \), sample size \( m \), and population size \( N \),
   * the variance is \( \frac{n m (N - n) (N - m)}{N^2 (N - 1)} \).
   */
  public double computeVariance() {
    final double N = getPopulationSize();
    final double m = getSampleSize();
    final double n = getNumberOfSuccesses();
    return ( n * m * (N - n) *(N - m) ) / ( (N*N) * (N-1) );
  }

  /**
   * Returns the variance, computing it on first use.
   */
  public double getVariance() {
    if (!varianceComputed) {
      variance = computeVariance();
      varianceComputed = true;
    }
    return variance;
  }

  /**
   * Returns {@code max(0, numberOfSuccesses + sampleSize - populationSize)}.
   */
  public int getSupportLowerBound() {
    return MathUtil.max(0, getNumberOfSuccesses() + getSampleSize() - getPopulationSize());
  }

  /**
   * Upper bound of the support: {@code min(numberOfSuccesses, sampleSize)}.
   */
  private int upperSupportBound(int sampleSize, int numberOfSuccesses) {
    return MathUtil.min(numberOfSuccesses, sampleSize);
  }

  @Override
  public double logProbability(int x) {
    double ret;

    final int[] domain = supportBounds(populationSize, sampleSize, numberOfSuccesses);
    if (x < domain[0] || x > domain[1]) {
      ret = Double.NEGATIVE_INFINITY;
    } else {
      final double p = (double) numberOfSuccesses / (double) populationSize;
      final double q = (double) (populationSize - numberOfSuccesses) / (double) populationSize;
      final double p1 = BinomialTerms.logTerm(x, sampleSize, p, q);
      final double p2 = BinomialTerms.logTerm(numberOfSuccesses - x,
          populationSize - sampleSize,
          p,
          q);
      final double p3 = BinomialTerms.logTerm(numberOfSuccesses, populationSize, p, q);
      ret = p1 + p2 - p3;
    }

    return ret;
  }

  /**
   * Constructor.
   *
   * @param random Random generator.
   * @param populationSize Population size.
   * @param sampleSize Sample size.
   * @param numberOfSuccesses Number of successes in the population.
   * @throws NegativeArgumentException if {@code sampleSize} or {@code numberOfSuccesses} is negative.
   * @throws InvalidDimensionException if {@code populationSize} is not positive.
   * @throws BoundedRange if {@code sampleSize} or {@code numberOfSuccesses} is larger than
   * {@code populationSize}.
   */
  public HypergeometricDistribution(RandomSource random,
                                    int populationSize,
                                    int sampleSize,
                                    int numberOfSuccesses)
      throws NegativeArgumentException, InvalidDimensionException, BoundedRange {
    super(random);

    if (populationSize <= 0) {
      throw new InvalidDimensionException(ErrorMessages.POPULATION_SIZE, populationSize);
    }
    if (sampleSize < 0) {
      throw new NegativeArgumentException(ErrorMessages.SAMPLE_SIZE, sampleSize);
    }
    if (numberOfSuccesses < 0) {
      throw new NegativeArgumentException(ErrorMessages.NUMBER_OF_SUCCESSES, numberOfSuccesses);
    }
    if (sampleSize > populationSize) {
      throw new BoundedRange(ErrorMessages.SAMPLE_SIZE_LARGER_THAN_POPULATION_SIZE,
                                                 sampleSize,
                                                 populationSize,
                                                 true);
    }
    if (numberOfSuccesses > populationSize) {
      throw new BoundedRange(ErrorMessages.NUMBER_OF_SUCCESSES_LARGER_THAN_POPULATION_SIZE,
                                                 numberOfSuccesses,
                                                 populationSize,
                                                 true);
    }

    this.sampleSize = sampleSize;
    this.populationSize = populationSize;
    this.numberOfSuccesses = numberOfSuccesses;
  }
}
