package unnamed;

/**
 * An object to hold scale parameters for measurement units
 */
public class UnitScale {

	public final int precision;
	public final int width;
	public final double factor;
	public final char roundingMode;

	/**
	 * If non-zero, {@link #scale} reduces the scaled value modulo this value.
	 */
	public double modulus;

	/**
	 * Divides a value by {@link #factor}. If {@link #modulus} is non-zero,
	 * {@link #scale} then takes the remainder of the result divided by
	 * {@link #modulus}. If <code>roundingMode</code> is '0' the result is
	 * rounded, otherwise it is truncated.
	 * 
	 * @param x the value to scale
	 * 
	 * @return the scaled value
	 */
	public long scale( double x ) {
		final double result;
		if (this.modulus == 0) {
			result = x / this.factor;
		}
		else {
			result = (x / this.factor) % this.modulus;
		}
		// do rounding
		if (this.roundingMode == '0') {
			return Math.round( result );
		}
		return (long) result;
	}
	
	public UnitScale( char roundingMode, int width, int precision, double factor ) {
		this.roundingMode = roundingMode;
		this.width = width;
		this.precision = precision;
		this.factor = factor;
		this.modulus = 0;
	}

}
