/*
 * Evaluates a value and a status at a cell and returns the value as a number unless either
 * evaluation fails, in which case that error is returned; evaluateWithDefault uses
 * ValueEvaluator.DEFAULT_PIXEL as the status.
 */
package unnamed;

public final class SafeFunction extends Function4
{
	public Pixel evaluateWithDefault(int x, int y, Pixel initialValue) {
		return this.evaluateBounded(x, y, initialValue, ValueEvaluator.DEFAULT_PIXEL);
	}

	public Pixel evaluateBounded(int x, int y, Pixel defaultValue,
			Pixel predicate) {
		double initialValue, status = 0;
		try {
			initialValue = ValueEvaluator.evaluate(defaultValue, x, y);
			status = ValueEvaluator.evaluate(predicate, x, y);
		} catch (EvalException2 ex) {
			return ex.getErrorType();
		}

		// The status is truncated, so 127.9 passes while 128 gives OUT_OF_RANGE.
		int errorStatus = (int) status;

		if (errorStatus > 127) {
			return ErrorValue.OUT_OF_RANGE;
		}
		return new NumberValue(initialValue);
	}
}
