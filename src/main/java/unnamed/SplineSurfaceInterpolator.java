/*
 * Smooths a grid of surface values before passing it to the inherited spline interpolation. For
 * each y column it fits a polynomial of degree xDegree to the values along x and resamples it at
 * the x nodes. Then for each x row it fits a degree-yDegree polynomial along y to those resampled
 * values and resamples again. The smoothed n by m grid goes to SplineFactory.interpolate with the
 * original nodes. Both fitting adapters are fields that are reset and refilled on every call, so
 * calls on one instance must not overlap.
 */
package unnamed;

@Deprecated
public class SplineSurfaceInterpolator extends SplineFactory {
    private final VectorFunctionAdapter yInterpolator;
    private final VectorFunctionAdapter xInterpolator;
    private final int xDegree;
    private final int yDegree;

    @Override
    public BicubicSurface interpolate(double[] xval, double[] yval, double[][] fval)
            throws EmptyMatrixException, NullMatrixException, DimensionMismatchException, IllegalArgumentError {
        // Any empty node or value array is rejected before the shape checks.
        if (xval.length == 0 || yval.length == 0 || fval.length == 0) {
            throw new EmptyMatrixException();
        }

        // fval is indexed as fval[x][y]: one row per x node, and each row must hold exactly m
        // entries, one per y node.
        if (xval.length != fval.length) {
            throw new DimensionMismatchException(xval.length, fval.length);
        }

        int n = xval.length;
        int m = yval.length;

        for (int j = 0; j < n; j++) {
            if (fval[j].length != m) {
                throw new DimensionMismatchException(fval[j].length, m);
            }
        }

        Labels22.checkOrder(xval);
        Labels22.checkOrder(yval);

        Polynomial xIntermediate[];

        xIntermediate = new Polynomial[m];
        for (int i = 0; i < m; i++) {
            // Fit the curve to constant values in the x direction (top to bottom)
            xInterpolator.reset();
            for (int j = 0; j < n; j++) {
                // Each point has weight 1.0; the fitted coefficients start from an array of
                // xDegree + 1 zeros.
                xInterpolator.accumulate(1.0, xval[j], fval[j][i]);
            }
            xIntermediate[i] = new Polynomial(xInterpolator.evaluate(new double[xDegree + 1]));
        }

        // Sample across each of the previously fitted curves (left to right)
        double[][] xySamples = new double[n][m];
        // xySamples[i][j] is column j's fitted polynomial at xval[i]; for n = 3 and m = 2, two
        // polynomials are each evaluated three times.
        for (int j = 0; j < m; j++) {
            Polynomial poly = xIntermediate[j];
            for (int i = 0; i < n; i++) {
                xySamples[i][j] = poly.evaluate(xval[i]);
            }
        }

        Polynomial yIntermediate[];

        yIntermediate = new Polynomial[n];
        for (int i = 0; i < n; i++) {
            // Fit the curve to constant values in the y direction (left to right)
            yInterpolator.reset();
            for (int j = 0; j < m; j++) {
                yInterpolator.accumulate(1.0, yval[j], xySamples[i][j]);
            }
            yIntermediate[i] = new Polynomial(yInterpolator.evaluate(new double[yDegree + 1]));
        }

        double[][] paramSamples = new double[n][m];
        // paramSamples[i][j] is row i's y-direction polynomial at yval[j], giving a grid of the
        // input's shape.
        for (int i = 0; i < n; i++) {
            Polynomial poly = yIntermediate[i];
            for (int j = 0; j < m; j++) {
                paramSamples[i][j] = poly.evaluate(yval[j]);
            }
        }

        // Only the values are smoothed; the node arrays passed on are the caller's originals.
        return super.interpolate(xval, yval, paramSamples);
    }

    /**
     * Uses one degree for both axes.
     */
    public SplineSurfaceInterpolator(int degree) throws NegativeArgumentException {
        this(degree, degree);
    }

    /**
     * Defaults to degree 3 in both directions.
     */
    public SplineSurfaceInterpolator() {
        this(3);
    }

    public SplineSurfaceInterpolator(int xDegree, int yDegree) throws NegativeArgumentException {
        // Negative degrees are rejected; degree zero is allowed and fits a constant.
        if (xDegree < 0) {
            throw new NegativeArgumentException(xDegree);
        }

        if (yDegree < 0) {
            throw new NegativeArgumentException(yDegree);
        }

        this.xDegree = xDegree;
        this.yDegree = yDegree;
        // Both adapters are built with the same tolerance range, derived from Constants3.EPSILON
        // and Constants3.SAFE_MIN each scaled by 100.
        final DomainRange range = new DomainRange(Constants3.EPSILON * 100.0, Constants3.SAFE_MIN * 100.0);
        this.xInterpolator = new VectorFunctionAdapter(new SmoothingOptions(false, range));
        this.yInterpolator = new VectorFunctionAdapter(new SmoothingOptions(false, range));
    }
}
