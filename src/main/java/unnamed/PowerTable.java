package unnamed;

import java.math.BigInteger;

/**
 * A power of ten as a binary multiplier and as a binary divisor: 10^n = 5^n * 2^n, and 10^-n as a reciprocal
 * of 5^n held to 80 bits. One shared table entry per power.
 */
public final class PowerTable {

    private static final BigInteger FIVE = BigInteger.valueOf(5);
    private static final int DIVISOR_BITS = 80;
    private static final int MULTIPLIER_BITS = 68;
    /**
     * Holds powers 0 to 349; any other power is out of the array's bounds.
     */
    private static final PowerTable[] cache = new PowerTable[350];

    public final BigInteger mantissa;
    public final int exponent;
    public final BigInteger inverseMantissa;
    public final int inverseExponent;

    private PowerTable(int power) {
        BigInteger fivePow = FIVE.pow(power);
        int fiveBits = fivePow.bitLength();
        // For n >= 1 the quotient has 81 bits and adjust is 1, leaving an 80-bit inverseMantissa.
        // For n = 1: 2^82/5 times 2^-83 gives 1/10.
        BigInteger inverse = BigInteger.ONE.shiftLeft(DIVISOR_BITS + fiveBits).divide(fivePow);
        int adjust = inverse.bitLength() - DIVISOR_BITS;
        inverseMantissa = inverse.shiftRight(adjust);
        inverseExponent = -(fiveBits - adjust + power + DIVISOR_BITS);
        // Above 68 bits the low bits of 5^n are dropped and counted in the exponent, so 10^n is
        // about mantissa * 2^exponent. E.g. n = 1 gives 5 * 2^1.
        int excess = fiveBits - MULTIPLIER_BITS;
        if (excess > 0) {
            exponent = power + excess;
            mantissa = fivePow.shiftRight(excess);
        } else {
            exponent = power;
            mantissa = fivePow;
        }
    }

    public static PowerTable forPower(int power) {
        // The lock makes concurrent callers build each entry once and see it fully built.
        synchronized (cache) {
            PowerTable table = cache[power];
            if (table == null) {
                table = new PowerTable(power);
                cache[power] = table;
            }
            return table;
        }
    }
}
