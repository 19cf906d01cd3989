package unnamed;

/**
 * A class to build a fraction from a floating point number
 */
public class Fraction {

	private final int numerator;
	private final int denominator;
	
	/**
	 * <p>Create a fraction given the double value.</p>
	 * <p>Throws <code>IllegalArgumentException</code> if the value is too
	 * large to fit in an <code>integer</code> fraction and
	 * <code>RuntimeException</code> if a convergent overflows or the
	 * algorithm fails to converge.</p>
	 * ALGORITHM Uses continued fraction expansion to approximate the number
	 * to the given epsilon and with the fraction parts minimized.
	 * 
	 * @param value the value to convert to a fraction.
	 * @param epsilon the maximum error allowed.  The resulting fraction is
	 * within <code>epsilon</code> of <code>value</code>.
	 * @param maxDenominator the maximum allowed value for denominator.
	 * @param maxIterations the maximum number of convergents to test.
	 */

	private Fraction( double value, double epsilon, int maxDenominator,
		int maxIterations ) {
		long overflow = Integer.MAX_VALUE;

		double r0 = value;

		long a0 = (long) Math.floor( r0 );

		if (a0 > overflow) {

			throw new IllegalArgumentException( ExceptionMessageText.get("") + value + ExceptionMessageSuffix.get("") +
				a0 + ExceptionMessageText.get("") + 1L + ExceptionMessageSuffix.get("") );
		}

		if (Math.abs( a0 - value ) <= epsilon) {

			this.numerator = (int) a0;
			this.denominator = 1;

			return;
		}

		long n0 = 1L, d0 = 0L;
		long n1 = a0;
		long d1 = 1L;

		boolean stop = false;

		long a1 = 0;

		long p1 = 0, q1 = 0;

		int i = 0;
		do {

			++i;

			r0 = 1.0 / (r0 - a0);
			a1 = (long) Math.floor( r0 );
			p1 = (a1 * n1) + n0;
			q1 = (a1 * d1) + d0;

			if ((p1 > overflow) || (q1 > overflow)) {

				throw new RuntimeException(
					ExceptionMessageText.get("")
				+ value + ExceptionMessageSuffix.get("") + p1
				+ ExceptionMessageText.get("") + q1 + ExceptionMessageSuffix.get("") );
			}

			double convergent = (double) p1 / (double) q1;
			if (i < maxIterations && Math.abs( convergent - value ) > epsilon
				&& q1 < maxDenominator) {

				n0 = n1;
				n1 = p1;
				d0 = d1;
				d1 = q1;
				a0 = a1;
			}
			else {
				stop = true;
			}

		}
		while (!stop);

		if (i >= maxIterations) {
			throw new RuntimeException( ExceptionMessageText.get("")
				+ value + ExceptionMessageSuffix.get("") + maxIterations
				+ ExceptionMessageText.get("") );
		}

		if (q1 < maxDenominator) {
			this.numerator = (int) p1;
			this.denominator = (int) q1;
		}
		else {
			this.numerator = (int) n1;
			this.denominator = (int) d1;
		}

	}

	public int getNumerator() {
		return this.numerator;
	}

	public int getDenominator() {
		return this.denominator;
	}

	/**
	 * Default constructor for creating fractions; all calls are delegated
	 * to the private constructor with an epsilon of zero and at most 100
	 * iterations.
	 * 
	 * @param value - value to convert
	 * @param maxDenominator maximum allowed value for denominator.
	 */
	public Fraction( double value, int maxDenominator ) {
		this( value, 0.0, maxDenominator, 100 );
	}

}
