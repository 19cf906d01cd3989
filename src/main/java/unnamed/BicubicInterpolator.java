package unnamed;

import java.util.Arrays;

/**
 * Function that interpolates sampled values on a grid by running
 * one-dimensional splines along each axis over the {@code ORDER} x {@code ORDER}
 * sample points around the requested point.
 *
 * <p> To use this class, one must provide the following arrays:
 * <ul>
 * <li>the x-coordinates of the sample points,
 * <li>the y-coordinates of the sample points,
 * <li>the values of the function f(x,y) samples at point (x,y) in xval and yval.
 * </ul>
 *
 * Uses the {@link SplineInterpolator} for 1D interpolation.
 *
 */
public class BicubicInterpolator
implements BivariateFunction {
    
    /** Order of the interpolation. */
    private static final int ORDER = 5;
    
    /** Values along X grid. */
    private final double xGrid[];
    
    /** Values along Y grid. */
    private final double yGrid[];
    
    /**
     * Sampled function values, indexed by x and then y.
     */
    private final double zValues[][];
    
    /**
     * The interpolation function.
     *
     * @param x x-coordinate of the interpolated point.
     * @param y y-coordinate of the interpolated point.
     * @return the interpolated value of the function.
     * @throws IndexOutOfRangeException if {@code x, y} values are not inside the limits.
     */
    public double apply(double x, double y) throws IndexOutOfRangeException {
        final NaturalSplineFactory spInterp = new NaturalSplineFactory();
        PiecewisePolynomial splineY;
        PiecewisePolynomial splineX;
        
        final int offset = 2;
        final int xIndex = findIndex(x, xGrid, offset, ORDER);
        final int yIndex = findIndex(y, yGrid, offset, ORDER);
        
        final double[] xval = new double[ORDER];
        final double[] yval = new double[ORDER];
        final double[] zval = new double[ORDER];
        final double[] ai = new double[ORDER];
        
        // Sample coordinates around the interpolated point:
        for (int i = 0; i < ORDER; i++) {
            xval[i] = xGrid[xIndex + i];
            yval[i] = yGrid[yIndex + i];
        }
        
        for (int j = 0; j < ORDER; j++) {
            for (int i = 0; i < ORDER; i++) {
                zval[i] = zValues[xIndex + i][yIndex + j];
            }
            
            // Interpolate along X at this Y:
            splineX = spInterp.interpolate(xval, zval);
            ai[j] = splineX.evaluate(x);
        }
        
        // Interpolate along Y at this X:
        splineY = spInterp.interpolate(yval, ai);
        final double interpValue = splineY.evaluate(y);
        
        return interpValue;
    }
    
    /**
     * Indicates whether a point is within the interpolation range.
     *
     * @param x First coordinate.
     * @param y Second coordinate.
     * @return {@code true} if (x, y) lies within the interpolation range.
     */
    public boolean isInside(double x, double y) {
        return !(x < xGrid[0]) &&
                !(x > xGrid[xGrid.length - 1]) &&
                !(y < yGrid[0]) &&
                !(y > yGrid[yGrid.length - 1]);
    }
    
    /**
     * Compute the interpolation index according to the array point.
     *
     * @param pointValue the point used to get the index.
     * @param arrayPoint the array of value used for the interpolation.
     * @param half indicates the half order of the interpolation.
     * @param order indicates the interpolation order.
     * @return the index to use in order to do the interpolation.
     */
    private int findIndex(double pointValue, final double[] arrayPoint,
            final int half, final int order) {
        
        int index = Arrays.binarySearch(arrayPoint, pointValue);
        
        if ((index == -1) || (index == (-arrayPoint.length - 1))) {
            throw new IndexOutOfRangeException(
                    pointValue, arrayPoint[0], arrayPoint[arrayPoint.length - 1]);
        } else {
            if (index < 0) {
                index = -index - half - 1;
            } else {
                index -= half;
            }
            
            if (index < 0) {
                index = 0;
            }
            
            if ((index + order) >= arrayPoint.length) {
                index = arrayPoint.length - order;
            }
        }
        
        return index;
    }
    
    /**
     * Creates the interpolator from the sample grid.
     *
     * @param xval All the x-coordinates of the interpolated points.
     * @param yval All the y-coordinates of the interpolated points.
     * @param zval All the values of the interpolated points.
     * @throws DimensionMismatchException if
     * {@code xval} and {@code zval} don't have the same number of rows or {@code yval} and
     * {@code zval} don't have the same number of columns.
     * @throws NullMatrixException if any of the arguments is {@code null}.
     * @throws EmptyMatrixException if any of the arguments has no elements.
     * @throws InsufficientPointsException if the number of points is less than {@code 5}.
     */
    public BicubicInterpolator(double xval[], double yval[], double zval[][])
    throws DimensionMismatchException, NullMatrixException,
    EmptyMatrixException, IllegalArgumentError {
        if (xval == null || yval == null || zval == null || zval[0] == null) {
            throw new NullMatrixException();
        }
        
        final int xlen = xval.length;
        final int ylen = yval.length;
        
        if (xlen == 0 || ylen == 0 || zval.length == 0 || zval[0].length == 0) {
            throw new EmptyMatrixException();
        }
        
        if (xlen < ORDER || ylen < ORDER || zval.length < ORDER ||
                zval[0].length < ORDER) {
            throw new InsufficientPointsException();
        }
        
        if (xlen != zval.length) {
            throw new DimensionMismatchException(
                    xlen, zval.length);
        }
        
        if (ylen != zval[0].length) {
            throw new DimensionMismatchException(
                    ylen, zval[0].length);
        }
        
        Labels22.checkOrder(xval);
        Labels22.checkOrder(yval);
        
        xGrid = xval.clone();
        yGrid = yval.clone();
        zValues = zval.clone();
    }
}
