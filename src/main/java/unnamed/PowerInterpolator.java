package unnamed;

/**
 * This class implements interpolation between values
 * using a power function to map a value between 0 and 1 to
 * the value between them.
 * 
 *
 */
public class PowerInterpolator implements TriFunction {

	private float exponent;
	
	/**
	 * Interpolates between
	 * values <code>from</code> and <code>to</code>
	 * based on <code>value</code> raised to the exponent.
	 */
	public float apply(float from, float to, float value) {
		return from + ((to - from) * (float) Math.pow(value, exponent));
	}
	
	/**
	 * Create a power interpolator using an interpolation
	 * power of 2.
	 * @see #PowerInterpolator(float)
	 */
	public PowerInterpolator() {
		this(2);
	}

	/**
	 * Create a power interpolator using the given interpolation
	 * power.
	 * @param power Powers greater than zero that will determine
	 * the degree of interpolation used.  Low non-zero values
	 * will create interpolation that ease in quickly, but then
	 * slows the closer they approach the final result.
	 */
	public PowerInterpolator(float power) {
		this.exponent = power;
	}

}
