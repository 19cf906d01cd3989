/*
 * Sums, over each factor i, the value of factors[i].asFunction() at the argument multiplied by
 * every other factor's value there. Two factors f and g give F(x)·g(x) + G(x)·f(x), where F and G
 * come from asFunction, and no factors give 0.
 */
package unnamed;

public class WeightedProductSum implements UnivariateFunction {
   public final ProductFunction functions;

   public WeightedProductSum(ProductFunction functions) {
      this.functions = functions;
   }

   public double evaluate(double argument) {
      double sum = 0.0D;

      for(int i = 0; i < this.functions.factors.length; ++i) {
         double term = this.functions.factors[i].asFunction().evaluate(argument);

         // Each term evaluates every other factor, so n factors cost n² evaluations in all.
         for(int j = 0; j < this.functions.factors.length; ++j) {
            if (i != j) {
               term *= this.functions.factors[j].evaluate(argument);
            }
         }

         sum += term;
      }

      return sum;
   }
}
