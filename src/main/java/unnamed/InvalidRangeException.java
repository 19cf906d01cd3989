/*
 * Exception for a number outside a range, keeping the violated bound and whether it is the lower
 * one.
 */
package unnamed;

public class InvalidRangeException extends IllegalNumberException {
   private final Number bound;
   private final boolean lowerBoundary;
   private static final long serialVersionUID = -6100997100383932834L;

   public Number getBound() {
      return this.bound;
   }

   public InvalidRangeException(LocalizedName pattern, Number argument, Number bound, boolean lowerBoundary) {
      // The bound goes into the message arguments and is also kept for getBound.
      super(pattern, argument, bound);
      this.bound = bound;
      this.lowerBoundary = lowerBoundary;
   }

   public boolean isLowerBound() {
      return this.lowerBoundary;
   }

   public InvalidRangeException(Number argument, Number bound, boolean lowerBoundary) {
      // Without an explicit pattern, the message is NUMBER_TOO_SMALL when lowerBoundary is true
      // and NUMBER_TOO_SMALL_STRICT when it is false.
      this(lowerBoundary ? ErrorMessages.NUMBER_TOO_SMALL : ErrorMessages.NUMBER_TOO_SMALL_STRICT, argument, bound, lowerBoundary);
   }
}
