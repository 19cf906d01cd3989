/*
 * Holds a polynomial as its trimmed coefficient array and returns every sum, product and
 * derivative as a new Polynomial, so an instance does not change after construction. evaluate
 * gives plain values and transform gives values with derivatives, both by Horner's scheme.
 */
package unnamed;

import java.io.Serializable;

/**
 * A polynomial c[0] + c[1] x + ... + c[n] x^n, given by its coefficients in increasing degree.
 */
public class Polynomial implements DensityFunction, Serializable {

    private static final long serialVersionUID = 1L;

    private final double[] coefficients;

    /**
     * Rejects null and empty arrays, then keeps a copy, so later writes to the caller's array do
     * not reach the polynomial.
     */
    public Polynomial(double... c) {
        if (c == null) {
            throw new NullMatrixException();
        }
        int n = c.length;
        if (n == 0) {
            throw new EmptyMatrixException();
        }
        // drop the zero coefficients of the highest degrees, keeping at least one
        while (n > 1 && c[n - 1] == 0) {
            --n;
        }
        // For [1, 2, 0, 0] the loop stops at n = 2; an all-zero array keeps [0], so the array is
        // never empty.
        this.coefficients = new double[n];
        System.arraycopy(c, 0, this.coefficients, 0, n);
    }

    /** The value at x, by Horner's scheme. */
    public double evaluate(double x) {
        // For [1, 2, 3] at x = 2: result starts at 3, then 2*3+2 = 8, then 2*8+1 = 17.
        double result = coefficients[coefficients.length - 1];
        for (int j = coefficients.length - 2; j >= 0; j--) {
            result = x * result + coefficients[j];
        }
        return result;
    }

    /** The value and derivatives at t, by Horner's scheme. */
    public DerivativeValue transform(DerivativeValue t) {
        DerivativeValue result = t.multiply(0).add(coefficients[coefficients.length - 1]);
        for (int j = coefficients.length - 2; j >= 0; j--) {
            result = result.multiply(t).add(coefficients[j]);
        }
        return result;
    }

    public Polynomial add(final Polynomial p) {
        final int lowLength = Math.min(coefficients.length, p.coefficients.length);
        final int highLength = Math.max(coefficients.length, p.coefficients.length);
        double[] sum = new double[highLength];
        for (int i = 0; i < lowLength; ++i) {
            sum[i] = coefficients[i] + p.coefficients[i];
        }
        // Copies the tail of the longer array; the constructor then trims cancelled top terms, so
        // (1 + 2x) + (3 - 2x) gives [4, 0], then [4].
        System.arraycopy(coefficients.length < p.coefficients.length ? p.coefficients : coefficients,
                         lowLength, sum, lowLength, highLength - lowLength);
        return new Polynomial(sum);
    }

    public Polynomial multiply(final Polynomial p) {
        // Lengths 2 and 3 give length 4; each pair of terms adds into slot i + j.
        double[] product = new double[coefficients.length + p.coefficients.length - 1];
        for (int i = 0; i < coefficients.length; ++i) {
            for (int j = 0; j < p.coefficients.length; ++j) {
                product[i + j] += coefficients[i] * p.coefficients[j];
            }
        }
        return new Polynomial(product);
    }

    /** The derivative polynomial. */
    public Polynomial derivative() {
        int n = coefficients.length;
        if (n == 1) {
            return new Polynomial(0.0);
        }
        double[] result = new double[n - 1];
        for (int i = n - 1; i > 0; i--) {
            // For [5, 3, 2] this gives [3, 4], that is 3 + 4x.
            result[i - 1] = i * coefficients[i];
        }
        return new Polynomial(result);
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        // Zero coefficients are still written: [1, 0, 2] prints 1.0 + 0.0 x^1 + 2.0 x^2.
        for (int i = 0; i < coefficients.length; i++) {
            if (i > 0) {
                s.append(" + ");
            }
            s.append(coefficients[i]);
            if (i > 0) {
                s.append(" x^").append(i);
            }
        }
        return s.toString();
    }
}
