/*
 * Evaluates e raised to x, using Math.pow with Math.E.
 */
package unnamed;

public final class ExpFunction extends Function3 {
   @Override
   public double evaluate(double x) {
      return Math.pow(Math.E, x);
   }
}
