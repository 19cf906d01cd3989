/*
 * Multiplies its factor filters' values at the same point; factors returning 2 and x give 6 at x =
 * 3.
 */
package unnamed;

public final class ProductFunction implements Filter {

    public final Filter[] factors;

    public double evaluate(double x) {
        // Starts from the first factor, so an empty array throws ArrayIndexOutOfBoundsException.
        double product = factors[0].evaluate(x);
        for (int i = 1; i < factors.length; i++) {
            product *= factors[i].evaluate(x);
        }
        return product;
    }

    public ProductFunction(Filter[] functions) {
        this.factors = functions;
    }

    public UnivariateFunction asFunction() {
        return new WeightedProductSum(this);
    }
}
