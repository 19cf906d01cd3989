package unnamed;

/**
 * Evaluates a polynomial of two variables from the powers of each variable and the coefficient matrix.
 */
public class PolynomialEvaluator {

    /**
     * The sum over i and j of {@code coefficients[i][j] * p[i] * q[j]}.
     */
    public static double evaluate(PolynomialEvaluator evaluator, double[] p, double[] q, double[][] coefficients) {
        // The loops follow p and q, so coefficients must be at least p.length by q.length.
        double result = 0;
        for (int i = 0; i < p.length; i++) {
            // Each row is summed first, so p[i] is multiplied once per row.
            double row = 0;
            for (int j = 0; j < q.length; j++) {
                row += coefficients[i][j] * q[j];
            }
            result += p[i] * row;
        }
        return result;
    }
}
