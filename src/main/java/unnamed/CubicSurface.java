/*
 * Evaluates a bivariate cubic at a point by building the power vectors of x and y and passing
 * them, with the coefficient grid, to the shared evaluator.
 */
package unnamed;

public class CubicSurface implements BivariateFunction {
    public final double[][] coefficients;
    public final PolynomialEvaluator evaluator;
    
    
    public double apply(double x, double y) {
        double xp1 = x;
        double xp2 = x * x;
        double xp3 = xp2 * x;
        // Powers run from 0 to 3, so x = 2 gives p = [1, 2, 4, 8]; q is built from y the same way.
        double[] p = new double[] {
                1.0,
                xp1, xp2, xp3};
        double yp1 = y;
        double yp2 = y * y;
        double yp3 = yp2 * y;
        
        double[] q = new double[] {1.0, yp1, yp2, yp3};
        
        return PolynomialEvaluator.evaluate(evaluator, p, q, coefficients);

    }
    public CubicSurface(PolynomialEvaluator evaluator, double[][] coefficients) {
        this.evaluator = evaluator;   
        this.coefficients = coefficients;
    }
}
