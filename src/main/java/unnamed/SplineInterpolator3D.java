/*
 * Builds a tricubic Interpolator from values on a 3D grid. It checks that the inputs are non-empty
 * and that fval's shape matches xLen by yLen by zLen. SplineFactory then fits a bicubic surface to
 * each grid slice along each axis, and first and mixed derivatives at the grid points are read
 * from those surfaces. The triple mixed derivative comes from finite differences, and the eleven
 * arrays go to the Interpolator constructor.
 */
package unnamed;

/**
 * Generates a tricubic interpolating function from values on a 3D grid.
 */
@Deprecated
public class SplineInterpolator3D implements Interpolator3D {

    /**
     * Clamps the lower neighbour to 0 so edge points use a one-sided difference.
     */
    private int previousIndex(int index) {
        int previous = index - 1;
        return previous >= 0? previous : 0;
    }

    /**
     * Returns index + 1, or index itself when that would reach n.
     */
    private int nextIndex(int index, int n) {
        int next = index + 1;
        return next < n? next: next - 1;
    }

    public Interpolator interpolate(
            double[] xval, double[] yval, double[] zval, double[][][] fval
    )
            throws EmptyMatrixException, IllegalArgumentError, DimensionMismatchException, InvalidRangeException {

        // Only fval's outer length is checked here; inner lengths are checked while copying below.
        if (xval.length == 0 || yval.length == 0 || zval.length == 0 || fval.length == 0) {
            throw new EmptyMatrixException();
        }

        if (xval.length != fval.length) {
            throw new DimensionMismatchException(xval.length, fval.length);
        }

        Labels22.checkOrder(xval);
        Labels22.checkOrder(yval);
        Labels22.checkOrder(zval);

        final int xLen = xval.length;
        final int yLen = yval.length;
        final int zLen = zval.length;

        // Swizzle input for directional interpolation
        double[][][] zTmp = new double[zLen][xLen][yLen]; // z transposed
        double[][][] yTmp = new double[yLen][zLen][xLen]; // y transposed
        // zTmp[k] is the x-by-y slice at z index k and yTmp[j] the z-by-x slice at y index j,
        // matching the argument order of the interpolate calls.
        for (int i = 0; i < xLen; i++) {
            if (fval[i].length != yLen) {
                throw new DimensionMismatchException(fval[i].length, yLen);
            }
            for (int j = 0; j < yLen; j++) {
                if (fval[i][j].length != zLen) {
                    throw new DimensionMismatchException(fval[i][j].length, zLen);
                }
                for (int k = 0; k < zLen; k++) {
                    final double v = fval[i][j][k];
                    zTmp[k][i][j] = v;
                    yTmp[j][k][i] = v;
                }
            }
        }

        // Directional interpolation
        final SplineFactory dixi = new SplineFactory();

        // splines along x for fixed y,z
        final BicubicSurface[] xSplineYZ = new BicubicSurface[xLen];
        for (int i = 0; i < xLen; i++)
            xSplineYZ[i] = dixi.interpolate(yval, zval, fval[i]);

        // splines along y for fixed z,x
        final BicubicSurface[] ySplineZX = new BicubicSurface[yLen];
        for (int j = 0; j < yLen; j++)
            ySplineZX[j] = dixi.interpolate(zval, xval, yTmp[j]);

        // splines along z for fixed x,y
        final BicubicSurface[] zSplineXY = new BicubicSurface[zLen];
        for (int k = 0; k < zLen; k++)
            zSplineXY[k] = dixi.interpolate(xval, yval, zTmp[k]);

        final double[][][] fvalXY = new double[xLen][yLen][zLen];
        final double[][][] fvalZX = new double[xLen][yLen][zLen];
        final double[][][] fvalYZ = new double[xLen][yLen][zLen];
        // Each surface over x and y gives the x derivative, y derivative and xy mixed derivative,
        // stored in fvalXY, fvalZX and fvalYZ.
        for (int k = 0; k < zLen; ++k) {
            final BicubicSurface spline = zSplineXY[k];
            for (int i = 0; i < xLen; ++i) {
                final double x = xval[i];
                for (int j = 0; j < yLen; ++j) {
                    final double y = yval[j];
                    fvalXY[i][j][k] = spline.derivativeX(x, y);
                    fvalZX[i][j][k] = spline.derivativeY(x, y);
                    fvalYZ[i][j][k] = spline.derivativeXY(x, y);
                }
            }
        }

        final double[][][] fvalYX = new double[xLen][yLen][zLen];
        final double[][][] fvalXZ = new double[xLen][yLen][zLen];
        // Surfaces over y and z: derivativeY is the z derivative, stored in fvalYX, and
        // derivativeXY the yz mixed derivative, stored in fvalXZ.
        for (int i = 0; i < xLen; ++i) {
            final BicubicSurface spline = xSplineYZ[i];
            for (int j = 0; j < yLen; ++j) {
                final double y = yval[j];
                for (int k = 0; k < zLen; ++k) {
                    final double z = zval[k];
                    fvalYX[i][j][k] = spline.derivativeY(y, z);
                    fvalXZ[i][j][k] = spline.derivativeXY(y, z);
                }
            }
        }

        final double[][][] fvalZY = new double[xLen][yLen][zLen];
        for (int j = 0; j < yLen; ++j) {
            final BicubicSurface spline = ySplineZX[j];
            for (int k = 0; k < zLen; ++k) {
                final double z = zval[k];
                for (int i = 0; i < xLen; ++i) {
                    final double x = xval[i];
                    fvalZY[i][j][k] = spline.derivativeXY(z, x);
                }
            }
        }

        // Central difference of the eight neighbouring corners divided by the product of the three
        // spacings, one-sided at edges; for xval 0, 1, 3 the x spacing is 3 at i = 1 and 1 at i =
        // 0.
        final double[][][] fvalXYZ = new double[xLen][yLen][zLen];
        for (int i = 0; i < xLen; i++) {
            final int nI = nextIndex(i, xLen);
            final int pI = previousIndex(i);
            for (int j = 0; j < yLen; j++) {
                final int nJ = nextIndex(j, yLen);
                final int pJ = previousIndex(j);
                for (int k = 0; k < zLen; k++) {
                    final int nK = nextIndex(k, zLen);
                    final int pK = previousIndex(k);
                    final double w = (xval[nI] - xval[pI]) *
                            (yval[nJ] - yval[pJ]) *
                            (zval[nK] - zval[pK]);

                    final double f = fval[nI][nJ][nK] - fval[nI][pJ][nK] -
                            fval[pI][nJ][nK] + fval[pI][pJ][nK] -
                            fval[nI][nJ][pK] + fval[nI][pJ][pK] +
                            fval[pI][nJ][pK] - fval[pI][pJ][pK];

                    fvalXYZ[i][j][k] = f / w;
                }
            }
        }

        // Passed as values, then x, y, z first derivatives, then xy, zx and yz mixed derivatives,
        // then the triple.
        return new Interpolator(xval, yval, zval, fval,
                fvalXY, fvalZX, fvalYX,
                fvalYZ, fvalZY, fvalXZ,
                fvalXYZ);
    }

}
