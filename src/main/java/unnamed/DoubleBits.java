package unnamed;

/**
 * Constants describing the bit layout of a double:
 * sign = bit 63 (1 bit), exponent = bits 52-62 (11 bits),
 * mantissa = bits 0-51 (52 bits).
 *
 */
public final class DoubleBits {

	/**
	 * Maximum representable value for an exponent, in binary format
	 */
	public static final int MAX_EXPONENT = 0x7ff;

	/**
	 * Extracts the biased exponent from the bits of a double.
	 */
	public static int getExponent(long absAsBits) {
		int exp = (int)((absAsBits & EXPONENT_MASK) >> MANTISSA_BITS);
		return exp;
	}

	private static final long EXPONENT_MASK = 0x7ff0000000000000L;

	/**
	 * Exponent bias, base for calculating the actual exponent from bits
	 */
	public static final int EXPONENT_BIAS = 1023;

	/**
	 * Number of bits in the mantissa, not counting the implicit '1'
	 */
	private static final int MANTISSA_BITS = 52;

	/**
	 * Mask for isolating mantissa bits.  The implicit leading '1' is not
	 * included; see IMPLICIT_BIT.
	 */
	public static final long MANTISSA_MASK = 0x000fffffffffffffL;

	/**
	 * Implicit '1' bit in the mantissas for normalized numbers.  It is not
	 * stored in the bits of a double, but is worth 2^52 when the mantissa
	 * is combined with it.
	 */
	public static final long IMPLICIT_BIT = 0x0010000000000000L;
}
