package unnamed;

/**
 * Bivariate function returning the product of its arguments, so 3 and 4 give 12.
 */
public class Multiplier implements BivariateFunction {
    public double apply(double x, double y) {
        return x * y;
    }
}
