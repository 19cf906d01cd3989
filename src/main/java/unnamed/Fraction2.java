package unnamed;

import java.io.Serializable;

/**
 * A fraction kept as an integer numerator and an integer denominator.
 */
public class Fraction2 extends Number implements Serializable {
	private int numerator;
	private static final long serialVersionUID = 3088068438676854749L;
	private int denominator;

	/** Scales the numerator by {@code param0} and the denominator by {@code param1}. */
	public void scale(int param0, int param1) {
		numerator *= param0;
		denominator *= param1;
	}

	/** Returns the value truncated to a {@code long}. */
	@Override
	public final long longValue() {
		return (long) doubleValue();
	}

	/**
	 * Compare the specified object with this fraction for equality.
	 */
	@Override
	public boolean equals(Object param0) {
		if (!(param0 instanceof Fraction2)) {
			return false;
		}

		return this.numerator == ((Fraction2) param0).numerator
				&& this.denominator == ((Fraction2) param0).denominator;
	}

	/**
	 * Returns the string representation of this fraction.
	 */
	@Override
	public String toString() {
		return this.numerator + FractionText.decode("") + this.denominator;
	}

	/** Just returns the numerator converted to a double divided by the denominator. */
	@Override
	public double doubleValue() {
		return numerator / (double) denominator;
	}

	/** Returns the denominator. */
	public final int getDenominator() {
		return denominator;
	}

	@Override
	public int hashCode() {
		int hash = 5;
		hash = 89 * hash + this.numerator;
		hash = 89 * hash + this.denominator;
		return hash;
	}

	/** Returns the numerator. */
	public final int getNumerator() {
		return numerator;
	}

	/** Returns the value rounded to an {@code int}. */
	@Override
	public final int intValue() {
		return (int) (doubleValue() + 0.5);
	}

	/** Convenience method to return {@code byte} values. */
	@Override
	public final byte byteValue() {
		return (byte) doubleValue();
	}

	/**
	 * Returns whether the fraction is a whole number; 0/0 is also counted as
	 * one.
	 */
	public boolean isInteger() {
		return denominator == 1 || denominator != 0 && numerator % denominator == 0
				|| denominator == 0 && numerator == 0;
	}

	/** Returns the reciprocal of the fraction. */
	public Fraction2 reciprocal() {
		return new Fraction2(denominator, numerator);
	}

	/**
	 * Returns as this Fraction as a {@code float}.
	 */
	@Override
	public float floatValue() {
		return (numerator) / (float) denominator;
	}

	/**
	 * Stores a fraction with integer-valued numerator and denominator.
	 */
	public Fraction2(int num, int den) {
		this.numerator = num;
		this.denominator = den;
	}

	/** Convenience method returns a {@code short} value. */
	@Override
	public final short shortValue() {
		return (short) doubleValue();
	}
}
