/*
 * Implements both interfaces by delegation: transform returns the value's derive() result,
 * evaluate calls MathUtil.evaluate, and asFunction goes through Adapters.of on itself.
 */
package unnamed;

public class ValueAdapter2 implements DensityFunction, Filter {

    public DerivativeValue transform(DerivativeValue value) {
        return value.derive();
    }

    public double evaluate(double value) {
        return MathUtil.evaluate(value);
    }

    @Deprecated
    public UnivariateFunction asFunction() {
        return Adapters.of((DensityFunction)this).asFunction();
    }
}
