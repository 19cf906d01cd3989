/*
 * Models a Poisson distribution with a fixed positive mean. Point probabilities come from
 * exponentiating logProbability. The cumulative probability comes from the regularized gamma Q
 * function, bounded by epsilon and maxIterations. Draws come from poissonVariate, which uses a
 * product of uniforms for means under 40 and a rejection sampler for larger ones. A normal
 * distribution with standard deviation sqrt(mean) is built once for approximateCdf, and an
 * exponential distribution with parameter 1 feeds the rejection sampler.
 */
package unnamed;

public class PoissonDistribution2 extends IntegerDistributionBase {
	public static final int DEFAULT_MAX_ITERATIONS = 10000000;
	public static final double DEFAULT_EPSILON = 1.0E-012D;
	private static final long serialVersionUID = -3349935121172596109L;
	private final double mean;
	private final ExponentialDistribution gamma;
	private final double epsilon;
	private final int maxIterations;
	private final NormalDistribution approximation;

	public double probability(int x) {
		double logProbability = logProbability(x);
		// A log of negative infinity maps straight to 0 instead of going through exp.
		return logProbability == Double.NEGATIVE_INFINITY ? 0.0D : MathUtil2.exp(logProbability);
	}

	public double cumulativeProbability(int x) {
		if (x < 0) {
			return 0.0D;
		}

		// Integer.MAX_VALUE is treated as the top of the support, so the probability up to it is
		// exactly 1.
		if (x == 2147483647) {
			return 1.0D;
		}

		// P(X <= x) equals Q(x + 1, mean) for a Poisson variable.
		return GammaFunctions.regularizedGammaQ(x + 1.0D, mean, epsilon, maxIterations);
	}

	public double getNumericalMean() {
		return getMean();
	}

	public double getNumericalVariance() {
		// A Poisson variable's variance equals its mean.
		return getMean();
	}

	public int getSupportLowerBound() {
		return 0;
	}

	public int getSupportUpperBound() {
		return 2147483647;
	}

	public boolean isSupportConnected() {
		return true;
	}

	public PoissonDistribution2(RandomGenerator rng, double meanValue, double epsilon, int maxIterations)
			throws OutOfRangeException {
		super(rng);

		// Zero or negative means are rejected before any field is set.
		if (meanValue <= 0.0D) {
			throw new OutOfRangeException(ErrorMessages.NOT_POSITIVE_MEAN, Double.valueOf(meanValue));
		}
		mean = meanValue;
		this.epsilon = epsilon;
		this.maxIterations = maxIterations;

		approximation = new NormalDistribution(rng, meanValue,
				MathUtil2.sqrt(meanValue), 1.0E-009D);

		gamma = new ExponentialDistribution(rng, 1.0D, 1.0E-009D);
	}

	@Override
	public int sample() {
		// Clamps to Integer.MAX_VALUE because the sampler returns a long.
		return (int) MathUtil2.min(poissonVariate(mean), 2147483647L);
	}

	private long poissonVariate(double lambda) {
		double smallMeanLimit = 40.0D;

		// Small means: multiply uniform draws until the product drops below e^-lambda
		if (lambda < 40.0D) {
			double limit = MathUtil2.exp(-lambda);
			long count = 0L;
			double product = 1.0D;
			double draw = 1.0D;
			// Caps the loop at 1000 * lambda draws and returns the cap if the product has not yet
			// fallen below e^-lambda. For lambda 0.3 that limit is about 0.741 and the cap is 300.
			for (; count < 1000.0D * lambda; count++) {
				draw = random.nextDouble();
				product *= draw;
				if (!(product >= limit)) {
					return count;
				}
			}
			return count;
		}

		// Large means: rejection sampling around the integer part, fractional part sampled separately
		double lambdaInteger = MathUtil2.floor(lambda);
		double lambdaFractional = lambda - lambdaInteger;
		double logLambdaInteger = MathUtil2.log(lambdaInteger);
		double logIntegerFactorial = Combinatorics.logFactorial((int) lambdaInteger);
		// The fractional part, always below 1, is drawn by recursion through the small-mean branch
		// and added at the end. For lambda 45.3, a draw near 45 from the loop below is added to a
		// draw with mean 0.3.
		long fractionalSample = lambdaFractional < Double.MIN_VALUE ? 0L : poissonVariate(lambdaFractional);
		// For lambdaInteger 45, spread is sqrt(45 * ln(32 * 45 / pi + 1)) = sqrt(45 * 6.13), about
		// 16.6.
		double spread = MathUtil2.sqrt(lambdaInteger * MathUtil2
				.log(32.0D * lambdaInteger / 3.141592653589793D + 1.0D));
		double halfSpread = spread / 2.0D;
		double width = 2.0D * lambdaInteger + spread;
		double normalWeight = MathUtil2.sqrt(3.141592653589793D * width) *
				MathUtil2.exp(1.0D / (8.0D * lambdaInteger));
		double exponentialWeight = width / spread * MathUtil2.exp(-spread * (1.0D + spread) / width);
		// The weights split choice into a normal-candidate band, an exponential-tail band and a
		// last band of weight 1 that returns lambdaInteger itself.
		double weightSum = normalWeight + exponentialWeight + 1.0D;
		double normalShare = normalWeight / weightSum;
		double exponentialShare = exponentialWeight / weightSum;
		double correction = 1.0D / (8.0D * lambdaInteger);
		double candidate = 0.0D;
		double offset = 0.0D;
		double logAcceptance = 0.0D;
		int negative = 0;
		double base = 0.0D;
		double upperBound = 0.0D;
		double lowerBound = 0.0D;

		while (true) {
			double choice = random.nextDouble();
			if (choice <= normalShare) {
				double gaussian = random.nextGaussian();
				candidate = gaussian * MathUtil2.sqrt(lambdaInteger + halfSpread) - 0.5D;
				// Redrawing candidates below -lambdaInteger keeps lambdaInteger + offset
				// non-negative.
				if (candidate > spread || candidate < -lambdaInteger) {
					continue;
				}
				offset = candidate < 0.0D ? MathUtil2.floor(candidate) : MathUtil2.ceil(candidate);
				double exponential = gamma.sample();
				logAcceptance = -exponential - gaussian * gaussian / 2.0D + correction;
			} else {
				if (choice > normalShare + exponentialShare) {
					offset = lambdaInteger;
					break;
				}
				candidate = spread + width / spread * gamma.sample();
				offset = MathUtil2.ceil(candidate);
				logAcceptance = -gamma.sample() - spread * (candidate + 1.0D) / width;
			}

			negative = candidate < 0.0D ? 1 : 0;
			base = offset * (offset + 1.0D) / (2.0D * lambdaInteger);
			// Quick accept for non-negative candidates below -base, skipping the factorial test.
			if (logAcceptance < -base && negative == 0) {
				offset = lambdaInteger + offset;
				break;
			}
			upperBound = base * ((2.0D * offset + 1.0D) / (6.0D * lambdaInteger) - 1.0D);
			lowerBound = upperBound - base * base / (3.0D * (lambdaInteger + negative * (offset + 1.0D)));
			// Second squeeze: below lowerBound accepts, while above upperBound the exact test is
			// skipped and the loop draws again.
			if (logAcceptance < lowerBound) {
				offset = lambdaInteger + offset;
				break;
			}
			// Exact test against the log ratio of the Poisson probabilities at lambdaInteger +
			// offset and at lambdaInteger.
			if (!(logAcceptance > upperBound) && logAcceptance < offset * logLambdaInteger -
					Combinatorics.logFactorial((int) (offset + lambdaInteger)) + logIntegerFactorial) {
				offset = lambdaInteger + offset;
				break;
			}
		}

		return fractionalSample + (long) offset;
	}

	public PoissonDistribution2(double meanValue, double epsilon, int maxIterations)
			throws OutOfRangeException {
		this(new DefaultRandom(), meanValue, epsilon, maxIterations);
	}

	public PoissonDistribution2(double meanValue) throws OutOfRangeException {
		this(meanValue, 1e-12D, 10000000);
	}

	public PoissonDistribution2(double meanValue, double epsilon) throws OutOfRangeException {
		this(meanValue, epsilon, 10000000);
	}

	public PoissonDistribution2(double meanValue, int maxIterations) {
		this(meanValue, 1e-12D, maxIterations);
	}

	public double getMean() {
		return mean;
	}

	/**
	 * Adds 0.5 to x before reading the normal CDF, as a continuity correction.
	 */
	public double approximateCdf(int x) {
		return approximation.cumulativeProbability(x + 0.5D);
	}

	@Override
	public double logProbability(int x) {
		if ((x < 0) || (x == 2147483647)) {
			return Double.NEGATIVE_INFINITY;
		}
		// P(X = 0) = e^-mean, so its log is exactly -mean.
		if (x == 0) {
			return -mean;
		}
		return -LogProbabilityTerms.logFactorial(x) - LogProbabilityTerms.logPowerTerm(x, mean) -
				0.5D * MathUtil2.log(6.283185307179586D) -
				0.5D * MathUtil2.log(x);
	}
}
