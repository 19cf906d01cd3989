/*
 * Exact rational arithmetic on BigInteger fractions. Every constructor funnels into the
 * two-BigInteger one, which divides out the greatest common divisor and moves the sign to the
 * numerator, so each value has exactly one form. That is what lets equals and hashCode compare the
 * fields directly and lets compareTo cross-multiply. The arithmetic methods return a new, reduced
 * instance and leave the operands unchanged; the conversions to Number types divide and then round
 * or truncate.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * An exact fraction of two big integers, kept reduced with a positive denominator.
 */
public class Category2 extends Number implements Comparable<Category2>, Serializable {

    private static final long serialVersionUID = 1L;

    public static final Category2 ZERO = new Category2(0);

    public static final Category2 ONE = new Category2(1);

    public static final Category2 TWO = new Category2(2);

    public static final Category2 MINUS_ONE = new Category2(-1);

    /** The recurrence coefficients of the Chebyshev polynomials: 0, 2 and 1. */
    public static final Category2 PRIMARY = ZERO;

    public static final Category2 SECONDARY = TWO;

    public static final Category2 TERTIARY = ONE;

    /** The constant recurrence coefficients of the Hermite polynomials: 0 and 2. */
    public static final Category2 LEADING = ZERO;

    public static final Category2 SPACING = TWO;

    private final BigInteger numerator;

    private final BigInteger denominator;

    public Category2(int num) {
        this(BigInteger.valueOf(num), BigInteger.ONE);
    }

    public Category2(int num, int den) {
        this(BigInteger.valueOf(num), BigInteger.valueOf(den));
    }

    public Category2(BigInteger num) {
        this(num, BigInteger.ONE);
    }

    /** The exact value of a double. */
    public Category2(double value) {
        // Takes the double's exact binary value, so 0.1 becomes a fraction whose denominator is a
        // power of ten, not 1/10; NaN and infinity make BigDecimal throw NumberFormatException.
        this(new BigDecimal(value));
    }

    private Category2(BigDecimal value) {
        // A positive scale means unscaled value over 10^scale: 0.5 becomes 5/10, which reduces to
        // 1/2. A zero or negative scale means a whole number.
        this(value.scale() > 0 ? value.unscaledValue() : value.toBigIntegerExact(),
             value.scale() > 0 ? BigInteger.TEN.pow(value.scale()) : BigInteger.ONE);
    }

    public Category2(BigInteger num, BigInteger den) {
        if (den.signum() == 0) {
            throw new ArithmeticException("zero denominator");
        }
        // Zero is stored as 0/1 whatever the denominator was, so every zero is equal to every
        // other zero.
        if (num.signum() == 0) {
            numerator = BigInteger.ZERO;
            denominator = BigInteger.ONE;
            return;
        }
        BigInteger gcd = num.gcd(den);
        if (!gcd.equals(BigInteger.ONE)) {
            num = num.divide(gcd);
            den = den.divide(gcd);
        }
        // gcd is never negative, so only the denominator's sign matters here: 4/-6 reduces to 2/-3
        // and then flips to -2/3.
        if (den.signum() < 0) {
            num = num.negate();
            den = den.negate();
        }
        numerator = num;
        denominator = den;
    }

    public BigInteger getNumerator() {
        return numerator;
    }

    public BigInteger getDenominator() {
        return denominator;
    }

    public Category2 add(Category2 f) {
        return new Category2(numerator.multiply(f.denominator).add(f.numerator.multiply(denominator)),
                             denominator.multiply(f.denominator));
    }

    public Category2 subtract(Category2 f) {
        return add(f.negate());
    }

    public Category2 multiply(Category2 f) {
        return new Category2(numerator.multiply(f.numerator), denominator.multiply(f.denominator));
    }

    public Category2 divide(Category2 f) {
        // Checked first, so a zero divisor reports division by zero rather than the constructor's
        // zero-denominator message. A negative divisor produces a negative denominator, which the
        // constructor flips.
        if (f.numerator.signum() == 0) {
            throw new ArithmeticException("division by zero");
        }
        return new Category2(numerator.multiply(f.denominator), denominator.multiply(f.numerator));
    }

    public Category2 negate() {
        return new Category2(numerator.negate(), denominator);
    }

    @Override
    public double doubleValue() {
        // Divides to 16 significant digits (DECIMAL64) before converting, so 1/3 comes back
        // rounded.
        return new BigDecimal(numerator).divide(new BigDecimal(denominator), java.math.MathContext.DECIMAL64)
                .doubleValue();
    }

    @Override
    public float floatValue() {
        return (float) doubleValue();
    }

    @Override
    public int intValue() {
        // BigInteger division truncates toward zero, so -7/2 gives -3; a quotient outside the int
        // range keeps only its low 32 bits.
        return numerator.divide(denominator).intValue();
    }

    @Override
    public long longValue() {
        return numerator.divide(denominator).longValue();
    }

    public int compareTo(Category2 f) {
        // Cross-multiplying preserves the order only because both denominators are positive.
        return numerator.multiply(f.denominator).compareTo(f.numerator.multiply(denominator));
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Category2)) {
            return false;
        }
        Category2 f = (Category2) other;
        return numerator.equals(f.numerator) && denominator.equals(f.denominator);
    }

    @Override
    public int hashCode() {
        return 37 * (37 * 17 + numerator.hashCode()) + denominator.hashCode();
    }

    @Override
    public String toString() {
        return BigInteger.ONE.equals(denominator) ? numerator.toString() : numerator + " / " + denominator;
    }
}
