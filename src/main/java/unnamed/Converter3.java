/*
 * Acts as both a density function and a filter: evaluate delegates to MathUtil2.compute, transform
 * asks the value to compute itself, and asFunction adapts this object through Adapters.toLegacy.
 */
package unnamed;

public class Converter3 implements DensityFunction, Filter {
   @Deprecated
   public UnivariateFunction asFunction() {
      return Adapters.toLegacy((DensityFunction)this).asFunction();
   }

   public DerivativeValue transform(DerivativeValue value) {
      return value.compute();
   }

   public double evaluate(double x) {
      return MathUtil2.compute(x);
   }
}
