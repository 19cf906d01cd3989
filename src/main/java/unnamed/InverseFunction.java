/*
 * Computes 1/d for plain doubles and uses DerivativeValue.reciprocal for derivative values; a zero
 * double gives an infinite result.
 */
package unnamed;

public class InverseFunction implements DensityFunction, Filter {


    @Override
    public DerivativeValue transform(DerivativeValue DV) {
        return DV.reciprocal();
    }

    public double evaluate(double d) {
        return 1./d;
    }

    @Override
    @Deprecated
    public UnivariateFunction asFunction() {
        return Adapters.wrap((DensityFunction) this).asFunction();
    }
}
