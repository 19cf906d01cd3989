/*
 * Univariate function whose l method passes its argument straight to MathUtil.n.
 */
package unnamed;

public class DoubleFunction implements UnivariateFunction {

    public double l(double d) {
        return MathUtil.n(d);
    }
}
