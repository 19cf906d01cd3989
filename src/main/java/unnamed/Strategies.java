/*
 * Static access point to four IntervalProvider instances, built once in the static initializer and
 * shared by every call. Each create method forwards total, sampled and confidence unchanged to its
 * provider; checkArgs is a separate check that these methods do not call.
 */
package unnamed;

public final class Strategies
{
	private static final IntervalProvider thirdStrategy;
	private static final IntervalProvider secondStrategy;
	private static final IntervalProvider firstStrategy;
	private static final IntervalProvider defaultStrategy;

	static
	{
		defaultStrategy = new DefaultStrategy();
		firstStrategy = new FirstStrategy();
		thirdStrategy = new ConfidenceIntervalCalculator();
		secondStrategy = new SecondStrategy();
	}

	/**
	 * Requires total ≥ 1, 0 ≤ sampled ≤ total and 0 < confidence < 1, tested in that order. For
	 * example, total 10, sampled 12 and confidence 0.95 fail with BoundedRange before confidence
	 * is looked at.
	 */
	public static void checkArgs(int total, int sampled, double confidence)
	{
		if (total <= 0)
		{
			throw new InvalidDimensionException(ErrorMessages.TOTAL_NOT_POSITIVE, total);
		}

		if (sampled < 0)
		{
			throw new NegativeArgumentException(ErrorMessages.NEGATIVE_SAMPLED, sampled);
		}

		if (sampled > total)
		{
			throw new BoundedRange(ErrorMessages.SAMPLED_EXCEEDS_TOTAL, sampled, total, true);
		}

		if (confidence <= 0 || confidence >= 1)
		{
			throw new IndexOutOfRangeException(ErrorMessages.CONFIDENCE_OUT_OF_RANGE, confidence, 0, 1);
		}
	}

	private Strategies()
	{
	}

	public static ConfidenceInterval createFirst(int total, int sampled, double confidence)
	{
		return firstStrategy.createInterval(total, sampled, confidence);
	}

	public static ConfidenceInterval createSecond(int total, int sampled, double confidence)
	{
		return secondStrategy.createInterval(total, sampled, confidence);
	}

	public static ConfidenceInterval createDefault(int total, int sampled, double confidence)
	{
		return defaultStrategy.createInterval(total, sampled, confidence);
	}

	public static ConfidenceInterval createThird(int total, int sampled, double confidence)
	{
		return thirdStrategy.createInterval(total, sampled, confidence);
	}
}
