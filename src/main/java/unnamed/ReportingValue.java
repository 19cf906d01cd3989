/*
 * Holds a value and a Description for mismatch text. check writes the prefix and the matcher's
 * account of a failing value, and map passes the value and the same reporter on.
 */
package unnamed;

public final class ReportingValue<T> extends Outcome3<T>
{
	/**
	 * The access argument is ignored and the cast is unchecked, so a value of the wrong type fails
	 * only when it is used.
	 */
	public ReportingValue(Object whyYouNotgenerifyThis, Description reporter, OutcomeAccess access)
	{
		this((T) whyYouNotgenerifyThis, reporter);
	}

	private ReportingValue(T value, Description reporter)
	{
		super(null);
		this.value = value;
		this.reporter = reporter;
	}

	@Override
	public boolean check(Matcher5<T> testChain, String prefix)
	{
		if (testChain.matches(value))
		{
			return true;
		}

		reporter.writeText(prefix);
		testChain.appendTo(value, reporter);
		return false;
	}

	@Override
	public <U> Outcome3<U> map(Mapper<? super T, U> next)
	{
		return next.map(value, reporter);
	}

	private final T value;
	private final Description reporter;

}
