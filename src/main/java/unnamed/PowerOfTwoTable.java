/*
 * Keeps a static table of BigInteger powers of two so that addPowerOfTwo can add 2^(level-1) to a
 * value without building a new power each time.
 */
package unnamed;

import java.math.BigInteger;

public final class PowerOfTwoTable
{
    private static final BigInteger[] powersOfTwo;

    static {
        final BigInteger[] transients = new BigInteger[33];
        long powerValue = 1L;
        // Index i holds 2^(i-1): index 1 holds 1 and index 32 holds 2^31. Index 0 stays null and
        // is never read, because levels below 1 return early.
        for (int i = 1; i < transients.length; i++) {
            transients[i] = BigInteger.valueOf(powerValue);
            powerValue <<= 1;
        }
        powersOfTwo = transients;
    }

    public static BigInteger addPowerOfTwo(final BigInteger previousValue, final int powerLevel) {
        if (powerLevel < 1) {
            return previousValue;
        }
        // A level above 32 throws ArrayIndexOutOfBoundsException. For example, (10, 3) adds
        // table[3] = 4 and gives 14.
        return previousValue.add(powersOfTwo[powerLevel]);
    }

    private PowerOfTwoTable() {
    }
}
