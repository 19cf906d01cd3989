package unnamed;

/**
 * A matrix function of several real variables (such as a Jacobian).
 */
public interface Evaluator2 {

    /**
     * The point holds one value per variable, and the result is the matrix there.
     */
    double[][] computeAll(double[] point);
}
