package unnamed;

/**
 * Finds the parameters of a vector model that bring its values nearest to a target in the weighted least-squares sense.
 */
public interface VectorOptimizer {

    /**
     * The parameters minimising the sum of {@code weights[i] * (target[i] - model(p)[i])^2}, searched from the start
     * point with at most {@code maxEval} evaluations of the model.
     */
    double[] optimize(int maxEval, Backing model, Evaluator2 jacobian, double[] target, double[] weights,
            double[] start);
}
