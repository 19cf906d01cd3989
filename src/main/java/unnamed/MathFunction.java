/*
 * evaluate delegates to MathUtil.compute and transform to the argument's own compute; the
 * deprecated asFunction returns a new FunctionAdapter4 on each call.
 */
package unnamed;

public class MathFunction implements DensityFunction, Filter {

    @Deprecated
    public Filter asFunction() {
        return new FunctionAdapter4();
    }

    public double evaluate(double x) {
        return MathUtil.compute(x);
    }

    public DerivativeValue transform(DerivativeValue x) {
        return x.compute();
    }

}
