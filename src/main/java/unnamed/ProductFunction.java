package unnamed;

public final class ProductFunction implements RealFunction {

    public final RealFunction[] functions;

    public double value(double x) {
        double product = functions[0].value(x);
        for (int i = 1; i < functions.length; i++) {
            product *= functions[i].value(x);
        }
        return product;
    }

    public ProductFunction(RealFunction[] functions) {
        this.functions = functions;
    }

    public FunctionDerivative derivative() {
        return new ProductDerivative(this);
    }
}
