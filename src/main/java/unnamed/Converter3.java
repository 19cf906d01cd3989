package unnamed;

public class Converter3 implements DensityFunction, Filter {
   @Deprecated
   public UnivariateFunction toLegacy() {
      return Adapters.toLegacy((DensityFunction)this).getFunction();
   }

   public DerivativeValue applyTo(DerivativeValue value) {
      return value.compute();
   }

   public double evaluate(double x) {
      return MathUtil2.compute(x);
   }
}
