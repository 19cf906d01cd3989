package unnamed;

public final class IntegerBinaryOp extends ScalarOperation {

	/**
	 * @see ScalarOperation#applyOperation
	 */
	@Override
	public double applyOperation(double firstValue, double lastValue)
			throws EvalException2 {

		/*
		 * Arguments above the int range are a domain error; otherwise both are
		 * truncated to int values.
		 */
		if (firstValue > Integer.MAX_VALUE || lastValue > Integer.MAX_VALUE) {
			throw new EvalException2(ErrorValue.DOMAIN_ERROR);
		}

		return Maths.combine((int) firstValue, (int) lastValue);
	}
}
