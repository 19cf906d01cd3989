/*
 * Builds the Newton-form interpolating polynomial through the given points. computeCoefficients
 * produces the divided-difference coefficients, and interpolate pairs them with the abscissas used
 * as centers.
 */
package unnamed;

import java.io.Serializable;

public class NewtonInterpolator2
  implements Function5, Serializable {

    /** Serializable version identifier. */
    private static final long serialVersionUID = 107049519551235069L;


    public PolynomialFunction interpolate(final double x[],
                                                final double y[])
        throws DimensionMismatchException,
               InvalidRangeException,
               InvalidSampleException {
        ArrayChecks.checkPoints(x, y, true);
        // A Newton form with n coefficients needs only n-1 centers, so the last abscissa is not
        // copied.
        final double[] c  = new double[x.length - 1];
        System.arraycopy(x, 0, c, 0, c.length);
        return new PolynomialFunction(computeCoefficients(x, y),
                                      c);
    }

    /**
     * Computes the coefficients of the Newton form of the interpolating
     * polynomial.
     *
     *
     * @param x Interpolating points abscissas.
     * @param y Interpolating points ordinates.
     * @return the coefficients of the Newton form.
     */
    public static double[] computeCoefficients(final double[] x,
                                                     final double[] y)
        throws DimensionMismatchException,
               InvalidRangeException,
               InvalidSampleException {
        ArrayChecks.checkPoints(x, y, true);

        final int n = x.length;
        // Cloning y leaves the caller's array untouched while c is overwritten in place.
        final double[] c = y.clone();

        final double[] a = new double[n];
        a[0] = c[0];

        // After pass i, c[j] holds the divided difference over x[j..j+i] and c[0] is the i-th
        // coefficient. Example with x={0,1,2} and y={1,3,7}: pass 1 gives c={2,4}, and pass 2
        // gives (4-2)/(2-0)=1. So a={1,2,1}, which is 1+2x+x(x-1).
        for (int i = 1; i < n; i++) {
            for (int j = 0; j < n - i; j++) {
                final double denominator = x[j + i] -
                    x[j];
                final double numerator = c[j + 1] - c[j];

                c[j] = numerator / denominator;
            }

            a[i] = c[0];
        }

        return a;
    }
}
