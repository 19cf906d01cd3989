package unnamed;

public final class ReportingValue<T> extends CheckedValue<T>
{
	public ReportingValue(Object whyYouNotgenerifyThis, Reporter reporter, ValueAccess access)
	{
		this((T) whyYouNotgenerifyThis, reporter);
	}

	private ReportingValue(T value, Reporter reporter)
	{
		super(null);
		this.value = value;
		this.reporter = reporter;
	}

	@Override
	public boolean test(Condition<T> testChain, String prefix)
	{
		if (testChain.matches(value))
		{
			return true;
		}

		reporter.setPrefix(prefix);
		testChain.describe(value, reporter);
		return false;
	}

	@Override
	public <U> CheckedValue<U> flatMap(ValueMapper<? super T, U> next)
	{
		return next.apply(value, reporter);
	}

	private final T value;
	private final Reporter reporter;

}
