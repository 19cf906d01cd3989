/*
 * Holds a binary number as a BigInteger mantissa and an int exponent. Multiplication by table
 * powers keeps the mantissa near 72 bits by dropping low bits in multiples of 32. normalize brings
 * it to exactly 64 bits, with the rounding step done by PowerOfTwoTable. The bound checks and
 * getExponent rescale so they read the mantissa as if it were 64 bits long.
 */
package unnamed;

import java.math.BigInteger;

public final class FixedPoint {
    private int exponent;
    private BigInteger mantissa;
    private static final int WORD_BITS = 64;
    private static final int TARGET_BITS = 72;
    private static final BigInteger UPPER_BOUND = new BigInteger(ExceptionMessageSuffix.decode(""), 16);
    private static final BigInteger LOWER_BOUND = new BigInteger(TextReportWriter.decode((Object) ""), 16);

    /**
     * Example: a 100-bit mantissa has 36 excess bits. It is shifted by (35 & 0xFFFFE0) = 32,
     * leaving 4 excess bits. The rounding call follows, then a final shift of 4 gives 64 bits, and
     * the exponent rises by 36. A mantissa shorter than 64 bits throws.
     */
    public void normalize() {
        int bitLength = this.mantissa.bitLength();
        int excessBits = bitLength - 64;
        if (excessBits == 0) {
            return;
        }
        if (excessBits < 0) {
            throw new IllegalStateException(TextReportWriter.decode((Object) ""));
        }
        this.exponent += excessBits;
        if (excessBits > 32) {
            // Subtraction binds tighter than &, so this rounds excessBits - 1 down to a multiple
            // of 32. At least one bit is always left for the rounding step; for example, 64 gives
            // 32.
            int superExcess = excessBits - 1 & 0xFFFFE0;
            this.mantissa = this.mantissa.shiftRight(superExcess);
            excessBits -= superExcess;
            bitLength -= superExcess;
        }
        if (excessBits < 1) {
            throw new IllegalStateException();
        }
        this.mantissa = PowerOfTwoTable.addPowerOfTwo(this.mantissa, excessBits);
        // If the rounding call carried into a new top bit, one extra bit is shifted out, keeping
        // the result at 64 bits.
        if (this.mantissa.bitLength() > bitLength) {
            excessBits++;
            this.exponent++;
        }
        this.mantissa = this.mantissa.shiftRight(excessBits);
    }

    /**
     * The bound is shifted by the mantissa's excess length; BigInteger treats a negative shiftLeft
     * as a right shift. Both values are then compared at the same scale.
     */
    public boolean exceedsUpperBound() {
        int shift = this.mantissa.bitLength() - 64;
        return this.mantissa.compareTo(UPPER_BOUND.shiftLeft(shift)) > 0;
    }

    public FixedPoint copy() {
        return new FixedPoint(this.mantissa, this.exponent);
    }

    private void multiplyBy(BigInteger value, int valueExponent) {
        this.mantissa = this.mantissa.multiply(value);
        this.exponent += valueExponent;
        // Masking rounds the excess down to a multiple of 32. Below 72 bits the result is
        // negative, hence the > 0 test; for example, a 128-bit product gives 56 & ~31 = 32,
        // leaving 96 bits.
        int bitExcess = (this.mantissa.bitLength() - 72) & ~0x1f;
        if (bitExcess > 0) {
            this.mantissa = this.mantissa.shiftRight(bitExcess);
            this.exponent += bitExcess;
        }
    }

    public DecimalFloat toDecimal(int significantDigits) {
        int shift = this.exponent - 39;
        int decimalLow = (this.mantissa.intValue() << shift) & 0xFFFF80;
        long decimalHigh = this.mantissa.shiftRight(64 - this.exponent - 1).longValue();
        return new DecimalFloat(decimalHigh, decimalLow, significantDigits);
    }

    /**
     * The table is looked up by the absolute power. A negative power multiplies by the table's
     * inverse mantissa and exponent instead.
     */
    public void multiplyByPower(int power) {
        PowerTable table = PowerTable.forPower(Math.abs(power));
        if (power < 0) {
            multiplyBy(table.inverseMantissa, table.inverseExponent);
        } else {
            multiplyBy(table.mantissa, table.exponent);
        }
    }

    public FixedPoint(BigInteger mantissa, int exponent) {
        this.mantissa = mantissa;
        this.exponent = exponent;
    }

    /**
     * Reports the exponent as if the mantissa were 64 bits; for example, a 68-bit mantissa with
     * exponent 10 gives 14.
     */
    public int getExponent() {
        return this.exponent + this.mantissa.bitLength() - 64;
    }

    public boolean isBelowLowerBound() {
        int shift = this.mantissa.bitLength() - 64;
        return this.mantissa.compareTo(LOWER_BOUND.shiftLeft(shift)) < 0;
    }

    public DoubleDecomposition toBigFloat() {
        return new DoubleDecomposition(this.mantissa, this.exponent);
    }
}
