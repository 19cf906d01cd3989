/*
 * Builds a tricubic interpolating function from sample values f[i][j][k] on a grid given by the
 * axis arrays x, y and z. After validating the sizes, it estimates at every interior grid point
 * the partial derivatives along x, y and z. It also estimates the mixed xy, xz, yz and xyz
 * derivatives, all by central differences. All eight arrays and the axes are then passed to
 * GridBounds, which builds the function.
 */
package unnamed;

public class TricubicSplineInterpolator implements Interpolator3D
{
    public Interpolator interpolate(final double[] x, final double[] y, final double[] z, final double[][][] f) throws EmptyMatrixException, InvalidRangeException, DimensionMismatchException, IllegalArgumentError {
        // Any empty axis or empty sample array is rejected before the per-axis checks.
        if (x.length == 0 || y.length == 0 || z.length == 0 || f.length == 0) {
            throw new EmptyMatrixException();
        }
        if (x.length != f.length) {
            throw new DimensionMismatchException(x.length, f.length);
        }
        // Each axis array is passed through Labels22.checkOrder before any differences are taken
        // over it.
        Labels22.checkOrder(x);
        Labels22.checkOrder(y);
        Labels22.checkOrder(z);
        final int nI = x.length;
        final int nJ = y.length;
        final int nK = z.length;
        final double[][][] fX = new double[nI][nJ][nK];
        final double[][][] fY = new double[nI][nJ][nK];
        final double[][][] fZ = new double[nI][nJ][nK];
        final double[][][] fXY = new double[nI][nJ][nK];
        final double[][][] fXZ = new double[nI][nJ][nK];
        final double[][][] fYZ = new double[nI][nJ][nK];
        final double[][][] fXYZ = new double[nI][nJ][nK];
        // Only interior indices 1..n-2 are filled, so derivative entries on every boundary face
        // stay 0.0. The row-length checks for f[i] and f[i][j] also run only for interior indices.
        for (int i = 1; i < nI - 1; ++i) {
            if (y.length != f[i].length) {
                throw new DimensionMismatchException(y.length, f[i].length);
            }
            final int ip = i + 1;
            final int im = i - 1;
            double fmm = x[ip];
            double fm = x[im];
            // The central difference spans two grid intervals, from x[i-1] to x[i+1]. fmm and fm
            // are reused below as temporaries for the y and z axes.
            final double xx = fmm - fm;
            for (int j = 1; j < nJ - 1; ++j) {
                if (z.length != f[i][j].length) {
                    throw new DimensionMismatchException(z.length, f[i][j].length);
                }
                final int jp = j + 1;
                final int jm = j - 1;
                fmm = y[jp];
                fm = y[jm];
                final double yy = fmm - fm;
                final double xyyx = xx * yy;
                for (int k = 1; k < nK - 1; ++k) {
                    final int kp = k + 1;
                    final int km = k - 1;
                    fmm = z[kp];
                    fm = z[km];
                    final double zz = fmm - fm;
                    // Example: x = {0, 1, 2} with f values 1, 3, 7 along x at this j and k gives
                    // fX = (7 - 1) / (2 - 0) = 3 at i = 1.
                    fX[i][j][k] = (f[ip][j][k] - f[im][j][k]) / xx;
                    fY[i][j][k] = (f[i][jp][k] - f[i][jm][k]) / yy;
                    fZ[i][j][k] = (f[i][j][kp] - f[i][j][km]) / zz;
                    final double xxzz = xx * zz;
                    final double yyzz = yy * zz;
                    // Mixed second derivative: four corner samples combined with alternating
                    // signs, divided by the product of the x and y spans.
                    fXY[i][j][k] = (f[ip][jp][k] - f[ip][jm][k] - f[im][jp][k] + f[im][jm][k]) / xyyx;
                    fXZ[i][j][k] = (f[ip][j][kp] - f[ip][j][km] - f[im][j][kp] + f[im][j][km]) / xxzz;
                    fYZ[i][j][k] = (f[i][jp][kp] - f[i][jp][km] - f[i][jm][kp] + f[i][jm][km]) / yyzz;
                    final double xyzyzxy = xyyx * zz;
                    // Mixed third derivative: eight corner samples of the surrounding 3x3x3
                    // neighbourhood with alternating signs, divided by the product of all three
                    // spans.
                    fXYZ[i][j][k] = (f[ip][jp][kp] - f[ip][jm][kp] - f[im][jp][kp] + f[im][jm][kp] - f[ip][jp][km] + f[ip][jm][km] + f[im][jp][km] - f[im][jm][km]) / xyzyzxy;
                }
            }
        }
        // The axis arrays are passed a second time after the derivative arrays.
        return new GridBounds(this, x, y, z, f, fX, fY, fZ, fXY, fXZ, fYZ, fXYZ, x, y, z);
    }
}
