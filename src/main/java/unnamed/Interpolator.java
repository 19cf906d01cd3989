package unnamed;

/**
 * The tricubic function through values on a grid, given the values and the partial derivatives
 * f_x, f_y, f_z, f_xy, f_xz, f_yz and f_xyz at each grid point. Each grid cell holds its own
 * {@link TricubicInterpolator}, whose 64 coefficients match the values and derivatives at the cell's
 * eight corners.
 */
public class Interpolator implements TrivariateFunction {

    /** Maps the 64 values and scaled derivatives at the corners of the unit cube to the coefficients. */
    private static final double[][] AINV = cornerMatrixInverse();

    private final double[] xval;

    private final double[] yval;

    private final double[] zval;

    /**
     * cells[i][j][k] spans [x(i), x(i+1)] by [y(j), y(j+1)] by [z(k), z(k+1)].
     */
    private final TricubicInterpolator[][][] cells;

    public Interpolator(double[] x, double[] y, double[] z, double[][][] f, double[][][] dFdX, double[][][] dFdY,
            double[][][] dFdZ, double[][][] d2FdXdY, double[][][] d2FdXdZ, double[][][] d2FdYdZ,
            double[][][] d3FdXdYdZ) throws EmptyMatrixException, DimensionMismatchException, IllegalArgumentError {
        final int xLen = x.length;
        final int yLen = y.length;
        final int zLen = z.length;
        // f with no rows, or with an empty first row, counts as empty. Other size errors show up
        // as mismatches below.
        if (xLen == 0 || yLen == 0 || zLen == 0 || f.length == 0 || f[0].length == 0) {
            throw new EmptyMatrixException();
        }
        // Type order must match the corner matrix rows: value, x, y, z, xy, xz, yz, xyz.
        final double[][][][] all = { f, dFdX, dFdY, dFdZ, d2FdXdY, d2FdXdZ, d2FdYdZ, d3FdXdYdZ };
        for (double[][][] a : all) {
            // Each of the eight arrays must be xLen by yLen by zLen. A null array throws
            // NullPointerException here.
            if (a.length != xLen) {
                throw new DimensionMismatchException(a.length, xLen);
            }
            for (int i = 0; i < xLen; i++) {
                if (a[i].length != yLen) {
                    throw new DimensionMismatchException(a[i].length, yLen);
                }
                for (int j = 0; j < yLen; j++) {
                    if (a[i][j].length != zLen) {
                        throw new DimensionMismatchException(a[i][j].length, zLen);
                    }
                }
            }
        }
        Labels22.checkOrder(x);
        Labels22.checkOrder(y);
        Labels22.checkOrder(z);
        // The grids are copied. The value and derivative arrays are read only while the cells are
        // built below.
        xval = x.clone();
        yval = y.clone();
        zval = z.clone();

        // n grid points give n - 1 cells. A single point gives none, and interpolate then always
        // throws.
        cells = new TricubicInterpolator[Math.max(0, xLen - 1)][Math.max(0, yLen - 1)][Math.max(0, zLen - 1)];
        for (int i = 0; i < xLen - 1; i++) {
            final double dx = x[i + 1] - x[i];
            for (int j = 0; j < yLen - 1; j++) {
                final double dy = y[j + 1] - y[j];
                for (int k = 0; k < zLen - 1; k++) {
                    final double dz = z[k + 1] - z[k];
                    // Derivatives are scaled to the unit cube: each one by the spacings it
                    // differentiates along. Worked: dx = 2 turns f_x = 3 into 6.
                    final double[] scale = { 1, dx, dy, dz, dx * dy, dx * dz, dy * dz, dx * dy * dz };
                    final double[] beta = new double[64];
                    for (int type = 0; type < 8; type++) {
                        for (int corner = 0; corner < 8; corner++) {
                            // Bit 0 of corner picks the x end, bit 1 the y end and bit 2 the z
                            // end. Corner 5 is (i+1, j, k+1).
                            final int ci = i + (corner & 1);
                            final int cj = j + ((corner >> 1) & 1);
                            final int ck = k + ((corner >> 2) & 1);
                            // beta is laid out type by type with eight corners each, matching row
                            // type * 8 + corner of the corner matrix.
                            beta[type * 8 + corner] = all[type][ci][cj][ck] * scale[type];
                        }
                    }
                    final double[] coefficients = new double[64];
                    // coefficients = AINV times beta. Entry i + 4j + 16k holds the x^i y^j z^k
                    // term.
                    for (int r = 0; r < 64; r++) {
                        double sum = 0;
                        for (int c = 0; c < 64; c++) {
                            sum += AINV[r][c] * beta[c];
                        }
                        coefficients[r] = sum;
                    }
                    cells[i][j][k] = new TricubicInterpolator(coefficients);
                }
            }
        }
    }

    /** The value at (x, y, z); fails outside the grid. */
    public double interpolate(double x, double y, double z) throws IndexOutOfRangeException {
        final int i = cellIndex(x, xval);
        final int j = cellIndex(y, yval);
        final int k = cellIndex(z, zval);
        // Coordinates are normalized to [0, 1] within the cell, as the unit-cube coefficients
        // expect. Worked: x = 2.5 in the cell [2, 4] gives xN = 0.25.
        final double xN = (x - xval[i]) / (xval[i + 1] - xval[i]);
        final double yN = (y - yval[j]) / (yval[j + 1] - yval[j]);
        final double zN = (z - zval[k]) / (zval[k + 1] - zval[k]);
        return cells[i][j][k].interpolate(xN, yN, zN);
    }

    /** Whether (x, y, z) lies within the grid. */
    public boolean isInside(double x, double y, double z) {
        // Bounds are inclusive at both ends, as in cellIndex.
        return !(x < xval[0] || x > xval[xval.length - 1]
                || y < yval[0] || y > yval[yval.length - 1]
                || z < zval[0] || z > zval[zval.length - 1]);
    }

    private static int cellIndex(double c, double[] val) {
        final int max = val.length - 1;
        // At least two grid points are needed, and a point on either end counts as inside.
        if (max < 1 || c < val[0] || c > val[max]) {
            throw new IndexOutOfRangeException(c, val[0], val[max]);
        }
        // A c equal to an inner grid point goes to the cell that starts there, and the last point
        // goes to the last cell. Worked: grid {0, 1, 2} puts both c = 1 and c = 2 in cell 1.
        for (int i = 1; i < max; i++) {
            if (c < val[i]) {
                return i - 1;
            }
        }
        return max - 1;
    }

    /**
     * Row (type, corner) of the corner matrix gives, for each coefficient x^i y^j z^k of the cube, the
     * derivative of type (value, d/dx, d/dy, d/dz, d2/dxdy, d2/dxdz, d2/dydz, d3/dxdydz) at the corner;
     * its inverse turns the corner data into the coefficients.
     */
    private static double[][] cornerMatrixInverse() {
        // Derivative orders in x, y and z for each of the eight types, in the order of the all
        // array.
        final int[][] orders = { {0, 0, 0}, {1, 0, 0}, {0, 1, 0}, {0, 0, 1}, {1, 1, 0}, {1, 0, 1}, {0, 1, 1}, {1, 1, 1} };
        // The augmented matrix [A | I]: columns 0 to 63 hold A, and columns 64 to 127 hold the
        // identity that becomes the inverse.
        final double[][] a = new double[64][128];
        for (int type = 0; type < 8; type++) {
            for (int corner = 0; corner < 8; corner++) {
                final int r = type * 8 + corner;
                for (int k = 0; k < 4; k++) {
                    for (int j = 0; j < 4; j++) {
                        for (int i = 0; i < 4; i++) {
                            // Column i + 4j + 16k is the monomial x^i y^j z^k. Each factor is one
                            // variable's derivative at that corner's end.
                            a[r][i + 4 * j + 16 * k] = monomial(i, orders[type][0], corner & 1)
                                * monomial(j, orders[type][1], (corner >> 1) & 1)
                                * monomial(k, orders[type][2], (corner >> 2) & 1);
                        }
                    }
                }
                a[r][64 + r] = 1;
            }
        }
        // Gauss-Jordan elimination with partial pivoting on [A | I].
        for (int col = 0; col < 64; col++) {
            // Picks the row with the largest entry in the column, keeping the division by p away
            // from tiny pivots.
            int pivot = col;
            for (int r = col + 1; r < 64; r++) {
                if (Math.abs(a[r][col]) > Math.abs(a[pivot][col])) {
                    pivot = r;
                }
            }
            final double[] tmp = a[col];
            a[col] = a[pivot];
            a[pivot] = tmp;
            final double p = a[col][col];
            for (int c = 0; c < 128; c++) {
                a[col][c] /= p;
            }
            for (int r = 0; r < 64; r++) {
                // Clears the column in every other row, above and below, so no back-substitution
                // is needed.
                if (r != col && a[r][col] != 0) {
                    final double factor = a[r][col];
                    for (int c = 0; c < 128; c++) {
                        a[r][c] -= factor * a[col][c];
                    }
                }
            }
        }
        final double[][] inverse = new double[64][64];
        for (int r = 0; r < 64; r++) {
            for (int c = 0; c < 64; c++) {
                // the entries are integers; rounding drops the elimination's round-off
                inverse[r][c] = Math.rint(a[r][64 + c]);
            }
        }
        return inverse;
    }

    /** The derivative of order {@code order} (0 or 1) of t^power at t (0 or 1). */
    private static double monomial(int power, int order, int t) {
        // Order 0 gives t^power at t. 0^0 counts as 1, so the constant term is 1 at both ends.
        if (order == 0) {
            return (power == 0 || t == 1) ? 1 : 0;
        }
        // Order 1 gives power * t^(power-1): 0 for the constant, and at t = 0 only power 1
        // survives. Worked: power 3 gives 3 at t = 1 and 0 at t = 0.
        if (power == 0) {
            return 0;
        }
        return (power == 1 || t == 1) ? power : 0;
    }
}
