package unnamed;

/**
 * Builds a bicubic surface through values sampled on a grid.
 */
public interface GridSource {

    /**
     * xval and yval give the grid's sample positions, and fval the values at them.
     */
    BicubicSurface interpolate(double[] xval, double[] yval, double[][] fval);
}
