/*
 * Evaluates a two-argument function by building the power basis {1, v, v², v³} and a fixed-form
 * vector {0, 0, 1, va2}. Both are passed with the stored coefficient matrix to
 * PolynomialEvaluator.evaluate; for v = 2 the basis is {1, 2, 4, 8}.
 */
package unnamed;

public class CubicEvaluator implements BivariateFunction {

  public final PolynomialEvaluator evaluator;

  public final double[][] coefficients;

  public CubicEvaluator(PolynomialEvaluator expr, double[][] c) {
    super();
    evaluator = expr;
    coefficients = c;
  }

  public double apply(double v, double va2) {
    double v2 = v * v;
    double v3 = v2 * v;

    final double[] x = new double[]{1, v, v2, v3};
    final double[] y = new double[]{0, 0, 1, va2};

    return PolynomialEvaluator.evaluate(evaluator, x, y, coefficients);
  }

}
