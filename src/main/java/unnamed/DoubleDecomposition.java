/*
 * Splits the bit pattern of a double into an unbiased binary exponent and a 64-bit mantissa whose
 * leading one sits in bit 63, and can wrap the pair as a FixedPoint.
 */
package unnamed;

import java.math.BigInteger;

public final class DoubleDecomposition
{
	private static final BigInteger	HIDDEN_BIT		= BigInteger.valueOf(0x0010000000000000L);
	private static final BigInteger	MANTISSA_MASK	= BigInteger.valueOf(0x000fffffffffffffL);
	private final BigInteger			mantissa;
	private final int					exponent;

	public static DoubleDecomposition create(final long mantissa, final int exponent) {
		return new DoubleDecomposition(toMantissa(mantissa), exponent);
	}

	public DoubleDecomposition(final BigInteger mantissa, final int exponent) {
		// Every mantissa must fill all 64 bits; toMantissa guarantees this by setting the hidden
		// bit 52 and shifting left by 11.
		if (mantissa.bitLength() != 64)
			throw new IllegalArgumentException(ArgumentTextDecoder.decode(""));
		this.mantissa = mantissa;
		this.exponent = exponent;
	}

	public DoubleDecomposition(final long bits) {
		final int exponent = (int) (bits >> 52);
		// A zero exponent field marks a subnormal: the mantissa is shifted up until its top bit
		// reaches 63, and the exponent drops to match. For bits 1 this gives mantissa 2^63 and
		// exponent -1022 - 52 = -1074.
		if (exponent == 0) {
			BigInteger m = BigInteger.valueOf(bits).and(MANTISSA_MASK);
			int leadingZeros = 64 - m.bitLength();
			this.mantissa = m.shiftLeft(leadingZeros);
			this.exponent = (exponent & 0x7ff) - 1022 - (leadingZeros - 11);
		} else {
			this.mantissa = toMantissa(bits);
			// For 1.0, bits 0x3FF0000000000000 give field 1023, exponent 0 and mantissa 2^63.
			this.exponent = (exponent & 0x7ff) - 1023;
		}
	}

	public BigInteger getMantissa() {
		return mantissa;
	}

	private static BigInteger toMantissa(final long bits) {
		return BigInteger.valueOf(bits).and(MANTISSA_MASK).or(HIDDEN_BIT).shiftLeft(11);
	}

	public FixedPoint toBigFloat() {
		return new FixedPoint(mantissa, exponent);
	}

	public int getExponent() {
		return exponent;
	}
}
