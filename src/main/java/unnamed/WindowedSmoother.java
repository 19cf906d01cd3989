/*
 * Pads the data at both ends with copies of its own points shifted by one bandwidth, then hands
 * the padded set to a delegate interpolator. Abscissas are reduced against the bandwidth and the
 * first abscissa, and the result is wrapped in a ScaledFunction with that abscissa.
 */
package unnamed;

public class WindowedSmoother implements Function5 {

   /**
    * Default window
    */
   public static final int DEFAULT_WINDOW = 5;

   private final int window;
   private final double bandwidth;
   private final Function5 delegate;

   /**
    * @return the bandwidth
    */
   public static double getBandwidth(WindowedSmoother s) {
      return s.bandwidth;
   }

   /**
    * @param del the delegate
    * @param bw the bandwidth
    * @param wind the window
    */
   public WindowedSmoother(Function5 del, double bw, int wind) {
      this.delegate = del;
      this.bandwidth = bw;
      this.window = wind;
   }

   public WindowedSmoother(Function5 del, double bw) {
      this(del, bw, DEFAULT_WINDOW);
   }

   public UnivariateFunction interpolate(double[] someX, double[] someY)
         throws InvalidRangeException, IllegalArgumentError {
      // At least window points are needed, since window of them are copied to each end.
      if (someX.length < window) {
         throw new InvalidRangeException(Integer.valueOf(someX.length), Integer.valueOf(window), true);
      }
      Labels22.checkOrder(someX);
      double m = someX[0];
      // For example, 8 points with window 5 give 18 slots, with the data at indices 5..12.
      int count = someX.length + window * 2;
      double[] x = new double[count];
      double[] y = new double[count];

      for (int i = 0; i < someX.length; i++) {
         int k = i + window;
         x[k] = MatrixValidator.reduce(someX[i], bandwidth, m);
         y[k] = someY[i];
      }

      // copy the points at both ends, shifted by one bandwidth
      for (int i = 0; i < window; i++) {
         // Slots 0..window-1 take the last window points minus one bandwidth, and the final window
         // slots take the first window points plus one bandwidth.
         int k = someX.length - window + i;
         x[i] = MatrixValidator.reduce(someX[k], bandwidth, m) - bandwidth;
         y[i] = someY[k];
         k = count - window + i;
         x[k] = MatrixValidator.reduce(someX[i], bandwidth, m) + bandwidth;
         y[k] = someY[i];
      }

      Labels22.sortInPlace(x, new double[][] {});
      UnivariateFunction base = delegate.interpolate(x, y);
      return new ScaledFunction(this, base, m);
   }
}
