package unnamed;

/**
 * Bicubic function that only accepts points lying within the inner bounds of
 * its x and y domains.
 */
public class BoundedBicubicSurface extends BicubicSurface {

    public final GridSource source;
    public final double[] xDomain;
    public final double[] yDomain;

    /**
     * Creates a new function from the source data.
     */
    public BoundedBicubicSurface(GridSource source,
            double[] xval, double[] yval,
            double[][] fval,
            double[][] fvalDX,
            double[][] fvalDY,
            double[][] fvalDXDY, double[] xDomain, double[] yDomain) {
        super(xval, yval, fval, fvalDX, fvalDY, fvalDXDY);
        this.source = source;
        this.xDomain = xDomain;
        this.yDomain = yDomain;
    }

    /**
     * Checks if the given point is inside the interpolation domain.
     *
     * @param x x-coordinate of interpolation point.
     * @param y y-coordinate of interpolation point.
     * @return return true if the points is inside the interpolation domain,
     * false otherwise.
     */
    @Override
    public boolean isInsideDomain(double x, double y) {
        boolean insideX = !((x < xDomain[1]) || (x > xDomain[xDomain.length - 2]));
        return insideX && !((y < yDomain[1]) || (y > yDomain[yDomain.length - 2]));
    }
}
