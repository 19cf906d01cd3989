/*
 * An immutable complex number: each arithmetic method returns a new instance and leaves both
 * operands unchanged. A NaN in either part marks the whole number as NaN. Then abs returns NaN,
 * equals treats all such numbers as equal, and hashCode gives them all 7.
 */
package unnamed;

import java.io.Serializable;

/**
 * A complex number: a real and an imaginary part, with the arithmetic the polynomial solver,
 * the transforms and the format use.
 */
public class ComplexNumber implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The number 0. */
    public static final ComplexNumber ZERO = new ComplexNumber(0.0, 0.0);

    private final double real;

    private final double imaginary;

    public ComplexNumber(double real, double imaginary) {
        this.real = real;
        this.imaginary = imaginary;
    }

    public double getReal() {
        return real;
    }

    public double getImaginary() {
        return imaginary;
    }

    public boolean isNaN() {
        return Double.isNaN(real) || Double.isNaN(imaginary);
    }

    /** The modulus. */
    public double abs() {
        if (isNaN()) {
            return Double.NaN;
        }
        // hypot avoids the overflow or underflow that squaring each part directly could cause.
        return Math.hypot(real, imaginary);
    }

    public ComplexNumber add(ComplexNumber other) {
        return new ComplexNumber(real + other.real, imaginary + other.imaginary);
    }

    public ComplexNumber subtract(ComplexNumber other) {
        return new ComplexNumber(real - other.real, imaginary - other.imaginary);
    }

    public ComplexNumber multiply(ComplexNumber other) {
        return new ComplexNumber(real * other.real - imaginary * other.imaginary,
                                 real * other.imaginary + imaginary * other.real);
    }

    /**
     * Dividing through by the divisor's larger part keeps |q| <= 1. For (1+2i)/(3+4i): q=0.75,
     * denominator 6.25, result 0.44+0.08i. A zero divisor gives q = 0/0, so the result is NaN.
     */
    public ComplexNumber divide(ComplexNumber divisor) {
        double c = divisor.real;
        double d = divisor.imaginary;
        if (Math.abs(c) < Math.abs(d)) {
            double q = c / d;
            double denominator = c * q + d;
            return new ComplexNumber((real * q + imaginary) / denominator,
                                     (imaginary * q - real) / denominator);
        }
        double q = d / c;
        double denominator = d * q + c;
        return new ComplexNumber((imaginary * q + real) / denominator,
                                 (imaginary - real * q) / denominator);
    }

    /** The square root with a non-negative real part. */
    public ComplexNumber sqrt() {
        // Zero returns early, because otherwise t would be 0 and the division by 2t below would
        // yield NaN.
        if (real == 0.0 && imaginary == 0.0) {
            return new ComplexNumber(0.0, 0.0);
        }
        // t is the magnitude of the root's larger part. For 3+4i, t=2, and the first branch
        // returns 2+i.
        double t = Math.sqrt((Math.abs(real) + abs()) / 2.0);
        if (real >= 0.0) {
            return new ComplexNumber(t, imaginary / (2.0 * t));
        }
        // For a negative real part, the root's imaginary part takes the sign of the input's
        // imaginary part. For -4, t=2 and the result is 0+2i; copySign makes -0.0 give 0-2i.
        return new ComplexNumber(Math.abs(imaginary) / (2.0 * t), Math.copySign(1.0, imaginary) * t);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ComplexNumber)) {
            return false;
        }
        ComplexNumber c = (ComplexNumber) other;
        // NaN is checked before the fields are compared, since NaN == NaN is false.
        if (c.isNaN()) {
            return isNaN();
        }
        return real == c.real && imaginary == c.imaginary;
    }

    @Override
    public int hashCode() {
        if (isNaN()) {
            return 7;
        }
        return 37 * (17 * Double.hashCode(imaginary) + Double.hashCode(real));
    }

    @Override
    public String toString() {
        return "(" + real + ", " + imaginary + ")";
    }
}
