/*
 * Builds the surface data in three passes over the grid. First it transposes the values so that
 * each row follows x. Then it fits natural cubic splines along x and along y, and evaluates their
 * derivatives at the knots to get the two first partials. Finally it estimates the cross partial
 * from neighbouring values, then hands the values and all three derivative grids to
 * BicubicSurface.
 */
package unnamed;

/**
 * Builds a bicubic surface through values on a grid: the partial derivatives at the grid points come from cubic
 * splines along each axis, the cross derivative from the values of the neighbouring points.
 */
public class SplineFactory implements GridSource {

    public BicubicSurface interpolate(double[] xval, double[] yval, double[][] fval)
            throws EmptyMatrixException, DimensionMismatchException, IllegalArgumentError {
        if (xval.length == 0 || yval.length == 0 || fval.length == 0) {
            throw new EmptyMatrixException();
        }
        if (xval.length != fval.length) {
            throw new DimensionMismatchException(xval.length, fval.length);
        }
        Labels22.checkOrder(xval);
        Labels22.checkOrder(yval);

        final int xLen = xval.length;
        final int yLen = yval.length;

        // Samples along x for each y
        final double[][] fX = new double[yLen][xLen];
        // fval is indexed [x][y]; every inner row must have yLen entries. The copy gives fX one
        // row per y, holding the samples along x.
        for (int i = 0; i < xLen; i++) {
            if (fval[i].length != yLen) {
                throw new DimensionMismatchException(fval[i].length, yLen);
            }
            for (int j = 0; j < yLen; j++) {
                fX[j][i] = fval[i][j];
            }
        }

        final NaturalSplineFactory spInterp = new NaturalSplineFactory();

        final double[][] dFdX = new double[xLen][yLen];
        for (int j = 0; j < yLen; j++) {
            // Along each line of constant y, the derivative of the natural spline through the
            // samples is evaluated back at the x knots to give dF/dx there.
            final PiecewisePolynomial f = spInterp.interpolate(xval, fX[j]).derivative();
            for (int i = 0; i < xLen; i++) {
                dFdX[i][j] = f.evaluate(xval[i]);
            }
        }

        final double[][] dFdY = new double[xLen][yLen];
        for (int i = 0; i < xLen; i++) {
            final PiecewisePolynomial f = spInterp.interpolate(yval, fval[i]).derivative();
            for (int j = 0; j < yLen; j++) {
                dFdY[i][j] = f.evaluate(yval[j]);
            }
        }

        final double[][] d2FdXdY = new double[xLen][yLen];
        for (int i = 0; i < xLen; i++) {
            // Neighbour indices are clamped at the edges, so the interior uses central differences
            // and the borders use one-sided ones. For example, at i = 0 the indices are nI = 1 and
            // pI = 0, and the divisor uses xval[1] - xval[0].
            final int nI = MathUtil.min(i + 1, xLen - 1);
            final int pI = MathUtil.max(i - 1, 0);
            for (int j = 0; j < yLen; j++) {
                final int nJ = MathUtil.min(j + 1, yLen - 1);
                final int pJ = MathUtil.max(j - 1, 0);
                d2FdXdY[i][j] = (fval[nI][nJ] - fval[nI][pJ] - fval[pI][nJ] + fval[pI][pJ])
                    / ((xval[nI] - xval[pI]) * (yval[nJ] - yval[pJ]));
            }
        }

        return new BicubicSurface(xval, yval, fval, dFdX, dFdY, d2FdXdY);
    }
}
