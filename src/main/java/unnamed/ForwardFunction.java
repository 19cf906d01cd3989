/*
 * Applies MathUtil.forward to plain doubles and DerivativeValue.forward to derivative values, and
 * adapts itself through Adapters.wrap.
 */
package unnamed;

public class ForwardFunction implements DensityFunction, Filter {

  public double evaluate(double d) {
    return MathUtil.forward(d);
  }

  @Override
  public DerivativeValue transform(DerivativeValue DV) {
    return DV.forward();
  }

  @Override
  @Deprecated
  public UnivariateFunction asFunction() {
    return Adapters.wrap((DensityFunction) this).asFunction();
  }
}
