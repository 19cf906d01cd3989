package unnamed;

public class MathFunction implements DensityFunction, Filter {

    @Deprecated
    public Filter derivative() {
        return new MathFunctionDerivative();
    }

    public double value(double x) {
        return MathUtil.compute(x);
    }

    public DerivativeValue value(DerivativeValue x) {
        return x.compute();
    }

}
