package unnamed;

/**
 * A real function of one variable that also computes its derivatives: applied to a {@link DerivativeValue},
 * it gives the value and the derivatives of the composition.
 */
public interface DensityFunction extends UnivariateFunction {

    DerivativeValue transform(DerivativeValue x);
}
