package unnamed;

/**
 * Built-in function for the calculation of an arccosine value.
 */
public final class AcosFunction extends Function3 {

	@Override
	public double evaluate(double ratio) {
	  double result = Math.acos(ratio);
		return result;
	}
}
