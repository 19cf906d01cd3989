/*
 * Extends Interpolator with knot arrays for each axis and a reference to a
 * TricubicSplineInterpolator. The constructor hands the sample grids and derivative arrays to the
 * superclass, while isInside checks only the knot arrays, excluding the outermost knot interval on
 * each side.
 */
package unnamed;

public class GridBounds extends Interpolator
{
  /**
   * The knot arrays are separate from the x, y and z passed to the superclass, and only they bound
   * isInside.
   */
  public final double[] xKnots;
  
  public final double[] zKnots;
  
  public final double[] yKnots;
  
  public final TricubicSplineInterpolator grid;
  
  public GridBounds(final TricubicSplineInterpolator tricubicSplineInterpolator, final double[] x, final double[] y, final double[] z, final double[][][] values, final double[][][] dvalues_dx, final double[][][] dvalues_dy, final double[][][] dvalues_dz, final double[][][] d2values_dxy, final double[][][] d2values_dxz, final double[][][] d2values_dyz, final double[][][] d3values_dxyz, final double[] xKnots, final double[] yKnots, final double[] zKnots) {
    super(x, y, z, values, dvalues_dx, dvalues_dy, dvalues_dz, d2values_dxy, d2values_dxz, d2values_dyz, d3values_dxyz);
    this.grid = tricubicSplineInterpolator;
    this.xKnots = xKnots;
    this.yKnots = yKnots;
    this.zKnots = zKnots;
  }
  
  // inside unless below the second knot or above the second-to-last knot on some axis
  @Override
  public boolean isInside(final double x, final double y, final double z) {
    // Example: xKnots {0,1,2,3} accepts x in [1,2] inclusive; a knot array shorter than two
    // entries throws, and NaN coordinates pass because every comparison with NaN is false.
    return (!(x < this.xKnots[1]) && !(x > this.xKnots[this.xKnots.length - 2]) && !(y < this.yKnots[1]) && !(y > this.yKnots[this.yKnots.length - 2]) && !(z < this.zKnots[1]) && !(z > this.zKnots[this.zKnots.length - 2]));
  }
}
