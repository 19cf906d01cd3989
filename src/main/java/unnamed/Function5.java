package unnamed;

/**
 * The type of the interpolators: each builds a function through the points (x[i], y[i]) it is given.
 */
public interface Function5 {

    /**
     * x[i] and y[i] form one point, so both arrays are read by the same index.
     */
    UnivariateFunction interpolate(double[] x, double[] y);
}
