/*
 * Evaluates a tricubic polynomial on the unit cube. The constructor unpacks 64 coefficients into a
 * 4×4×4 array indexed by the powers of x, y and z. interpolate checks that each coordinate lies in
 * [0, 1] and sums each coefficient times x^i y^j z^k.
 */
package unnamed;

public class TricubicInterpolator implements TrivariateFunction
{
    private final static short DEGREE = 4;
    private final double[][][] coefficients = new double[DEGREE][DEGREE][DEGREE];

    public TricubicInterpolator(final double[] coeffs)
    {

        for (int i = 0; i < DEGREE; i++)
        {
            for (int j = 0; j < DEGREE; j++)
            {
                for (int k = 0; k < DEGREE; k++)
                {
                    // The flat index is i + 4j + 16k, so the x power varies fastest. For example,
                    // coefficients[1][2][3] comes from coeffs[57]. The input must have at least 64
                    // entries.
                    coefficients[i][j][k] = coeffs[((DEGREE * k + j) * DEGREE) + i];
                }
            }
        }
    }

    public double interpolate(final double x, final double y, final double z)
        throws IndexOutOfRangeException
    {
        // Bounds are inclusive. Coordinates are checked in the order x, y, z, and the first one
        // out of range is the one reported.
        if (x < 0.0 || x > 1.0)
        {
            throw new IndexOutOfRangeException(x, 0, 1);
        }
        if (y < 0.0 || y > 1.0)
        {
            throw new IndexOutOfRangeException(y, 0, 1);
        }
        if (z < 0.0 || z > 1.0)
        {
            throw new IndexOutOfRangeException(z, 0, 1);
        }

        final double x2 = x * x;
        final double x3 = x2 * x;
        final double[] pow_x =
        {
            1.0, x, x2, x3
        };

        final double y2 = y * y;
        final double y3 = y2 * y;
        final double[] pow_y =
        {
            1.0, y, y2, y3
        };

        final double z2 = z * z;
        final double z3 = z2 * z;
        final double[] pow_z =
        {
            1.0, z, z2, z3
        };

        double interp = 0.0;
        for (int i = 0; i < DEGREE; i++)
        {
            for (int j = 0; j < DEGREE; j++)
            {
                for (int k = 0; k < DEGREE; k++)
                {
                    // At (0,0,0) only the i=j=k=0 term is non-zero, so the result is coeffs[0].
                    interp += coefficients[i][j][k] * pow_x[i] * pow_y[j] * pow_z[k];
                }
            }
        }
        return interp;
    }
}
