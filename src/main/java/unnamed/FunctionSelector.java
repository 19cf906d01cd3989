/*
 * Chooses one argument by position: path[0] is evaluated at (x, y) into an index, and path[index]
 * is returned, with a blank value turned into zero. Fewer than two arguments, or an index outside
 * 1 to length-1, gives INVALID, and an evaluation error returns its own error value.
 */
package unnamed;

public final class FunctionSelector
		implements CoordinateSelector {

	public Pixel select(Pixel[] path, int x, int y) {
		if (path.length < 2) {
			return ErrorValue.INVALID;
		}

		try {
			int index = resolveIndex(path[0], x, y);
			if (index < 1 || index >= path.length) {
				return ErrorValue.INVALID;
			}

			Pixel sel = Arithmetic.getSingleValue(path[index], x, y);
			if (sel != BlankValue.INSTANCE) {
				return sel;
			}
			return NumberValue.ZERO;
		} catch (EvalException2 e) {
			return e.getErrorType();
		}
	}

	public static int resolveIndex(Pixel indexArg, int x, int y)
			throws EvalException2 {
		Pixel arg = Arithmetic.getSingleValue(indexArg, x, y);
		return Arithmetic.toInt(arg);
	}
}
