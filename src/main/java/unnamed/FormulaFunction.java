/*
 * Performs a match-style lookup. evaluate resolves the target value and the lookup range, then
 * returns the 1-based position of the matching item as a NumberValue, or an ErrorValue on failure.
 * The sign of the optional third argument selects the mode: 0 requires an equal item, a positive
 * value scans from the end, and a negative value scans forward. The two-argument form uses a step
 * of 1.0. Failures travel as EvalException2 and become error values in evaluateWithStep.
 */
package unnamed;

public final class FormulaFunction
	extends FormulaFunctionBase
{
	private static boolean containsWildcard(final String expr)
	{
		// 63 and 42 are the character codes of '?' and '*'.
		return (expr.indexOf(63) >= 0) || 
				(expr.indexOf(42) >= 0);
	}

	private static Evaluator createEvaluator(
			Pixel criteriaVal, boolean eqComparison)
	{
		String msg;
		// Only exact-match lookups on a NumericValue2 reject wildcard text. They throw a
		// RuntimeException, which evaluateWithStep does not catch.
		if ((eqComparison) && 
				((criteriaVal instanceof NumericValue2)))
		{
			msg = ((NumericValue2)criteriaVal).getStringValue();
			if (containsWildcard(msg)) {
				throw new RuntimeException(
						Encoder2.decode("") + 
						msg + TextDecoderB.decode(""));
			}
		}
		return LookupSupport.evaluatorFor(criteriaVal);
	}

	private static ItemProvider resolveRange(Pixel a)
			throws EvalException2
	{
		// A ComplexValue becomes a single table. A Region goes through LookupSupport and yields
		// NOT_AVAILABLE when that returns null.
		if ((a instanceof ComplexValue))
		{
			ComplexValue complex = (ComplexValue)a;
			return new SingleTable(complex.getValue());
		}
		if ((a instanceof Region))
		{
			ItemProvider result = LookupSupport
					.rangeFor((Region)a);
			if (result == null) {
				throw new EvalException2(ErrorValue.NOT_AVAILABLE);
			}
			return result;
		}
		// Scalars are not ranges. A NumberResult gives NOT_AVAILABLE. A NumericValue2 gives
		// INVALID_VALUE when its text is not numeric and NOT_AVAILABLE otherwise.
		if ((a instanceof NumberResult))
			throw new EvalException2(ErrorValue.NOT_AVAILABLE);
		if ((a instanceof NumericValue2))
		{
			NumericValue2 numberArg = (NumericValue2)a;
			Double number = 
					Arithmetic.parseDouble(numberArg.getStringValue());
			if (number == null) {
				throw new EvalException2(ErrorValue.INVALID_VALUE);
			}
			throw new EvalException2(ErrorValue.NOT_AVAILABLE);
		}

		// Any other Pixel type surfaces as a RuntimeException instead of an error value.
		throw new RuntimeException(Encoder2.decode("") + 
				a.getClass().getName() + TextDecoderB.decode(""));
	}

	private static Pixel evaluateWithStep(int a1,
			int a2,
			Pixel targetValue, Pixel range, double step)
	{
		// Only the sign of step matters: -1.0 and -5.0 both give isZero false and isPositive
		// false.
		boolean isZero = step == 0.0D;
		boolean isPositive = step > 0.0D;
		try
		{
			Pixel targetValue_ = 
					Arithmetic
					.resolveValue(targetValue, a1, a2);
			ItemProvider range_ = resolveRange(range);
			int index = findIndex(targetValue_, range_, 
					isZero, isPositive);
			// findIndex counts from 0, so a match at index 2 is reported as 3.
			return new NumberValue(index + 1);
		}
		catch (EvalException2 ee)
		{
			return ee.getErrorType();
		}
	}

	public Pixel evaluate(int a1,
			int a2,
			Pixel cvs, Pixel cvs2)
	{
		return evaluateWithStep(a1, a2, 
				cvs, cvs2, 1.0D);
	}

	public Pixel evaluate(int a1,
			int a2,
			Pixel cvs, Pixel cvs2, Pixel cvs3)
	{
		double step;
		try
		{
			step = computeStep(cvs3, a1, a2);
		}
		catch (EvalException2 ee)
		{
			// Any failure while resolving the step becomes EVAL_FAILED, and the specific error is
			// discarded.
			return ErrorValue.EVAL_FAILED;
		}
		return evaluateWithStep(a1, a2, cvs, cvs2, step);
	}

	private static int findIndex(Pixel value, ItemProvider space, boolean eq, boolean asc)
			throws EvalException2
	{
		Evaluator evaluator = createEvaluator(value, 
				eq);
		int count = space.getSize();

		int i;
		if (eq)
		{
			for (i = 0; i < count; i++)
			{
				if (evaluator.evaluate(space.getItem(i)).isEqual()) {
					return i;
				}
			}
			throw new EvalException2(ErrorValue.NOT_AVAILABLE);
		}
		if (asc)
		{
			// Scanning from the end returns the last item whose comparison is neither a mismatch
			// nor less.
			for (i = count - 1; i >= 0; i--)
			{
				CompareResult raw = evaluator.evaluate(space.getItem(i));
				if (!(raw.isMismatch()) && 
						!(raw.isLess())) {
					return i;
				}
			}
			throw new EvalException2(ErrorValue.NOT_AVAILABLE);
		}
		// The forward scan returns on the first equal item. At the first greater item it returns
		// the item before it. A greater first item, or reaching the end without stopping, gives
		// NOT_AVAILABLE.
		for (i = 0; i < count; i++)
		{
			CompareResult raw = evaluator.evaluate(space.getItem(i));
			if (raw.isEqual()) {
				return i; }
			if ((raw.isGreater())) {
				if (i < 1) {
					throw new EvalException2(ErrorValue.NOT_AVAILABLE);
				}
				return i - 1;
			}
		}
		throw new EvalException2(ErrorValue.NOT_AVAILABLE);
	}

	/**
	 * Resolves the step to a double. Error values are rethrown, NumberResult values are used as
	 * they are, and numeric text is parsed, with INVALID_VALUE when parsing fails. Any other type
	 * raises a RuntimeException.
	 */
	private static double computeStep(Pixel cvs, int a1, int a2) throws EvalException2
	{
		Pixel result = Arithmetic.resolveValue(cvs, a1, a2);
		if ((result instanceof ErrorValue)) {
			throw new EvalException2((ErrorValue)result);
		}
		if ((result instanceof NumberResult))
		{
			NumberResult scalar = (NumberResult)result;
			return scalar.getValue();
		}
		if ((result instanceof NumericValue2))
		{
			NumericValue2 numArg = (NumericValue2)result;
			Double num = Arithmetic.parseDouble(numArg.getStringValue());
			if (num == null) {
				throw new EvalException2(ErrorValue.INVALID_VALUE);
			}
			return num;
		}

		throw new RuntimeException(Encoder2.decode("") + 
				result.getClass().getName() + TextDecoderB.decode(""));
	}
}
