/*
 * Holds an angular interval with a tolerance and classifies angles against it as INSIDE, OUTSIDE
 * or BOUNDARY. The constructor shifts the lower end with MatrixValidator.normalizeAngle and keeps
 * the original width. classify shifts each angle the same way, relative to the midpoint, before
 * comparing it with the ends widened or narrowed by the tolerance.
 */
package unnamed;

public class AngularInterval {
   private final double upper;
   private final double tolerance;
   private final double midpoint;
   private final double lower;

   public double getWidth() {
      return this.upper - this.lower;
   }

   public double getUpper() {
      return this.upper;
   }

   public double getLower() {
      return this.lower;
   }

   public double getTolerance() {
      return this.tolerance;
   }

   public Location classify(double angle) {
      double normalized = MatrixValidator.normalizeAngle(angle, this.midpoint);
      if (normalized < this.lower - this.tolerance || normalized > this.upper + this.tolerance) {
         return Location.OUTSIDE;
      } else if (normalized > this.lower + this.tolerance && normalized < this.upper - this.tolerance) {
         return Location.INSIDE;
      } else {
         // The angle lies within the tolerance of an end. When the interval spans the whole circle
         // up to the tolerance, its two ends meet, so this case counts as INSIDE.
         return this.getWidth() >= 6.283185307179586D - this.tolerance ? Location.INSIDE : Location.BOUNDARY;
      }
   }

   public AngularInterval(double min, double max, double tolerance) throws BoundedRange {
      this.tolerance = tolerance;
      // Equal endpoints and a span of at least 2π both give the full circle [0, 2π] with midpoint
      // π.
      if (Constants3.equals(min, max, 0) || max - min >= 6.283185307179586D) {
         this.lower = 0.0D;
         this.upper = 6.283185307179586D;
         this.midpoint = 3.141592653589793D;
      } else {
         // Written as a negated comparison so that a NaN endpoint also throws.
         if (!(min <= max)) {
            throw new BoundedRange(ErrorMessages.ENDPOINTS_NOT_ORDERED, min, max, true);
         }

         this.lower = MatrixValidator.normalizeAngle(min, 3.141592653589793D);
         // Example: min -1 and max 1 give upper = lower + 2, whatever lower the normalisation
         // yields.
         this.upper = this.lower + (max - min);
         this.midpoint = 0.5D * (this.lower + this.upper);
      }

   }

   public double getMidpoint() {
      return this.midpoint;
   }
}
