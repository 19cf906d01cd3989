/*
 * Sums into a Gradient, for each BSP tree node passed to reset, the contributions of the two
 * operations in the node's attribute pair: the first is added and the second subtracted. A
 * contribution is the operation's scalar size times the dot product of its plane's normal with the
 * scalar's barycenter mapped through the plane, and both the value and the derivative part of the
 * gradient are updated. The constructor zeroes both parts first; finish does nothing and getResult
 * always returns Result2.DEFAULT.
 */
package unnamed;

public class DerivativeAccumulator implements Accumulator<ScalarFieldSingleton> {
   
   /**
    * The result Gradient
    */
   public final Gradient accumulator;
   
   /**
    * @param t the gradient to accumulate into
    */
   public DerivativeAccumulator(Gradient t) {
      accumulator = t;
      Gradient.reset(t, 0.0);
      Gradient.reset(t, new ColorRole(0.0, 0.0, 0.0));
   }

   /**
    * Not used 
    */
   public void finish(BspTree<ScalarFieldSingleton> partial) {}
   
   /**
    * Adds the contribution of one operation to the result; the sign is
    * flipped when leading is set.
    */
   private void accumulateDerivative(Operation<ScalarFieldSingleton> d, boolean leading) {
      
      final VoronoiBase unit = ((BoundedSplitter) d).getScalar();
      final double modulus = unit.getSize();
      
      // An infinite size cannot enter a finite sum, so the gradient is instead marked diverged
      // with an infinite value and derivative.
      if (!Double.isInfinite(modulus)) {
         Dual dual = (Dual) d.getPlane();
         
         final ColorRole differential = dual.toSpace(unit.getBarycenter());
         double newtonEstimate = differential.dotProduct(dual.getNormal());
         newtonEstimate = modulus * newtonEstimate;
         
         if (leading) {
            newtonEstimate = -newtonEstimate;
         }
         
         Gradient.update(accumulator, accumulator.getValue() + newtonEstimate);
         Gradient.update(accumulator, new ColorRole(1.0, (ColorRole) accumulator.getDerivative(), newtonEstimate, differential));
      
      } else {
         Gradient.setDiverged(accumulator, Double.POSITIVE_INFINITY);
         Gradient.setDiverged(accumulator, ColorRole.INFINITE);
      }
   }

   /**
    * @param partial 
    */
   public void reset(BspTree<ScalarFieldSingleton> partial) {
      
      Pair2 leadingTags = (Pair2) partial
         .getAttribute();

      if (leadingTags.getFirst() != null) {
    	  accumulateDerivative(leadingTags.getFirst(), false);
      }
      if (leadingTags.getSecond() != null) {
    	  accumulateDerivative(leadingTags.getSecond(), true);
      }
   }

   /**
    * @param terms 
    */
   public Result2 getResult(BspTree<ScalarFieldSingleton> terms) {
      
      return Result2.DEFAULT;
   }

}
