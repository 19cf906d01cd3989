package unnamed;

/**
 * Builds a function of three variables through values given on a grid.
 */
public interface Interpolator3D {

    /**
     * Takes the grid coordinates along each axis and the values at its grid points.
     */
    TrivariateFunction interpolate(double[] x, double[] y, double[] z, double[][][] f);
}
