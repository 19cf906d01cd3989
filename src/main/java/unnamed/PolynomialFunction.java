package unnamed;

/**
 * A polynomial in Newton form: a[0] + a[1](x - c[0]) + a[2](x - c[0])(x - c[1]) + ..., with its
 * coefficients a and centers c.
 */
public class PolynomialFunction implements UnivariateFunction {

    private final double[] a;

    private final double[] c;

    public PolynomialFunction(double[] a, double[] c) throws DimensionMismatchException {
        if (a.length == 0) {
            throw new EmptyMatrixException();
        }
        // n+1 coefficients need n centers.
        if (a.length != c.length + 1) {
            throw new DimensionMismatchException(a.length, c.length + 1);
        }
        this.a = a.clone();
        this.c = c.clone();
    }

    /** The value at z, by nested multiplication. */
    public double evaluate(double z) {
        final int n = c.length;
        // E.g. a = {1, 2, 3}, c = {0, 1} at z = 2: 3, then 2+(2-1)*3 = 5, then 1+(2-0)*5 = 11.
        double value = a[n];
        for (int i = n - 1; i >= 0; i--) {
            value = a[i] + (z - c[i]) * value;
        }
        return value;
    }
}
