package unnamed;

/**
 * A function of two variables through values on a grid: on each cell, the bicubic Hermite patch set by the values,
 * the first partial derivatives and the cross derivative at the four corners.
 */
public class BicubicSurface implements BivariateFunction {

    private final double[] xval;

    private final double[] yval;

    private final double[][] fval;

    private final double[][] fvalDX;

    private final double[][] fvalDY;

    private final double[][] fvalDXDY;

    public BicubicSurface(double[] xval, double[] yval, double[][] fval, double[][] fvalDX, double[][] fvalDY,
            double[][] fvalDXDY) throws EmptyMatrixException, DimensionMismatchException, IllegalArgumentError {
        // An empty fval is caught here; the shapes of the other grids are checked below.
        if (xval.length == 0 || yval.length == 0 || fval.length == 0) {
            throw new EmptyMatrixException();
        }
        // Each of the four grids must be xval.length rows of yval.length values.
        for (double[][] values : new double[][][] { fval, fvalDX, fvalDY, fvalDXDY }) {
            if (values.length != xval.length) {
                throw new DimensionMismatchException(values.length, xval.length);
            }
            for (double[] row : values) {
                if (row.length != yval.length) {
                    throw new DimensionMismatchException(row.length, yval.length);
                }
            }
        }
        Labels22.checkOrder(xval);
        Labels22.checkOrder(yval);
        // The knots are copied, but the value and derivative grids are kept as given, so later
        // changes to them change the surface.
        this.xval = xval.clone();
        this.yval = yval.clone();
        this.fval = fval;
        this.fvalDX = fvalDX;
        this.fvalDY = fvalDY;
        this.fvalDXDY = fvalDXDY;
    }

    /** Whether the surface is defined at the point: inside the grid. */
    public boolean isInsideDomain(double x, double y) {
        return !(x < xval[0] || x > xval[xval.length - 1] || y < yval[0] || y > yval[yval.length - 1]);
    }

    public double apply(double x, double y) throws IndexOutOfRangeException {
        return evaluate(x, y, 0, 0);
    }

    /** The partial derivative with respect to x. */
    public double derivativeX(double x, double y) throws IndexOutOfRangeException {
        return evaluate(x, y, 1, 0);
    }

    /** The partial derivative with respect to y. */
    public double derivativeY(double x, double y) throws IndexOutOfRangeException {
        return evaluate(x, y, 0, 1);
    }

    /** The cross derivative, with respect to x and y. */
    public double derivativeXY(double x, double y) throws IndexOutOfRangeException {
        return evaluate(x, y, 1, 1);
    }

    /** The patch at the point, derived {@code dx} times (0 or 1) in x and {@code dy} times in y. */
    private double evaluate(double x, double y, int dx, int dy) throws IndexOutOfRangeException {
        if (!isInsideDomain(x, y)) {
            // Names the x range when x is outside, else the y range.
            if (x < xval[0] || x > xval[xval.length - 1]) {
                throw new IndexOutOfRangeException(x, xval[0], xval[xval.length - 1]);
            }
            throw new IndexOutOfRangeException(y, yval[0], yval[yval.length - 1]);
        }
        final int i = cell(x, xval);
        final int j = cell(y, yval);
        final double xR = xval[i + 1] - xval[i];
        final double yR = yval[j + 1] - yval[j];
        // u and v run from 0 to 1 across the cell. Derivative terms are scaled by the cell widths
        // because the basis lives on the unit interval.
        final double u = (x - xval[i]) / xR;
        final double v = (y - yval[j]) / yR;
        double sum = 0;
        for (int a = 0; a < 2; a++) {
            for (int b = 0; b < 2; b++) {
                final int ia = i + a;
                final int jb = j + b;
                sum += fval[ia][jb] * value(a, u, dx) * value(b, v, dy)
                    + fvalDX[ia][jb] * xR * slope(a, u, dx) * value(b, v, dy)
                    + fvalDY[ia][jb] * yR * value(a, u, dx) * slope(b, v, dy)
                    + fvalDXDY[ia][jb] * xR * yR * slope(a, u, dx) * slope(b, v, dy);
            }
        }
        // Chain rule: one derivative in u is one in x times 1/xR, so xR = 2 halves it.
        return sum / Math.pow(xR, dx) / Math.pow(yR, dy);
    }

    /** The index of the cell holding the value: the last knot at or below it, and never the last knot. */
    private static int cell(double c, double[] knots) {
        int i = 0;
        // Stops at knots.length - 2, so the last knot falls in the last cell: knots {0, 1, 3} give
        // 0 for 0.5, and 1 for both 1 and 3.
        while (i < knots.length - 2 && c >= knots[i + 1]) {
            i++;
        }
        return i;
    }

    /** The Hermite basis that carries the value at corner {@code a} (0 or 1) of the unit interval, or its slope. */
    private static double value(int a, double t, int derived) {
        // At t = 0 corner 0 gives 1 and corner 1 gives 0; at t = 1 it is the reverse.
        final double t2 = t * t;
        if (derived == 1) {
            return a == 0 ? 6 * t2 - 6 * t : -6 * t2 + 6 * t;
        }
        return a == 0 ? 2 * t2 * t - 3 * t2 + 1 : -2 * t2 * t + 3 * t2;
    }

    /** The Hermite basis that carries the slope at corner {@code a} (0 or 1) of the unit interval, or its slope. */
    private static double slope(int a, double t, int derived) {
        // Both are 0 at both ends, with slope 1 at their own corner.
        final double t2 = t * t;
        if (derived == 1) {
            return a == 0 ? 3 * t2 - 4 * t + 1 : 3 * t2 - 2 * t;
        }
        return a == 0 ? t2 * t - 2 * t2 + t : t2 * t - t2;
    }
}
