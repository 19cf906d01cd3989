package unnamed;

/**
 * Built-in function for converting radians into degrees.
 */
public final class ToDegreesFunction extends Function3 {
	@Override
	public double evaluate(double ratio) {
	  double result = Math.toDegrees(ratio);
		return result;
	}
}
