package unnamed;

public final class Strategies
{
	private static final StrategyFactory thirdStrategy;
	private static final StrategyFactory secondStrategy;
	private static final StrategyFactory firstStrategy;
	private static final StrategyFactory defaultStrategy;

	static
	{
		defaultStrategy = new DefaultStrategy();
		firstStrategy = new FirstStrategy();
		thirdStrategy = new ConfidenceIntervalCalculator();
		secondStrategy = new SecondStrategy();
	}

	public static void checkArgs(int total, int sampled, double confidence)
	{
		if (total <= 0)
		{
			throw new InvalidDimensionException(MessageKey.TOTAL_NOT_POSITIVE, total);
		}

		if (sampled < 0)
		{
			throw new NegativeArgumentException(MessageKey.NEGATIVE_SAMPLED, sampled);
		}

		if (sampled > total)
		{
			throw new BoundedRange(MessageKey.SAMPLED_EXCEEDS_TOTAL, sampled, total, true);
		}

		if (confidence <= 0 || confidence >= 1)
		{
			throw new IndexOutOfRangeException(MessageKey.CONFIDENCE_OUT_OF_RANGE, confidence, 0, 1);
		}
	}

	private Strategies()
	{
	}

	public static Strategy createFirst(int total, int sampled, double confidence)
	{
		return firstStrategy.create(total, sampled, confidence);
	}

	public static Strategy createSecond(int total, int sampled, double confidence)
	{
		return secondStrategy.create(total, sampled, confidence);
	}

	public static Strategy createDefault(int total, int sampled, double confidence)
	{
		return defaultStrategy.create(total, sampled, confidence);
	}

	public static Strategy createThird(int total, int sampled, double confidence)
	{
		return thirdStrategy.create(total, sampled, confidence);
	}
}
