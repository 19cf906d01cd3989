/*
 * Function that evaluates a value through MathUtil.transform and maps a DerivativeValue to its
 * transformed() form; the deprecated asFunction goes through Adapters.
 */
package unnamed;

public class FunctionAdapter4 implements DensityFunction, Filter {
   @Deprecated
   public UnivariateFunction asFunction() {
      return Adapters.adapt((DensityFunction)this).asFunction();
   }

   public DerivativeValue transform(DerivativeValue derivative) {
      return derivative.transformed();
   }

   public double evaluate(double magnitude) {
      return MathUtil.transform(magnitude);
   }
}
