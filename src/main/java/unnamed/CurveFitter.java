package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Fits a parametric curve to weighted observed points (x, y) with a least-squares optimizer.
 *
 * @param <T> the kind of curve fitted
 */
public class CurveFitter<T extends ParametricFunction> {

    private final VectorOptimizer optimizer;

    /** The observed points, each one {weight, x, y}. */
    private final List<double[]> observations = new ArrayList<double[]>();

    public CurveFitter(VectorOptimizer optimizer) {
        this.optimizer = optimizer;
    }

    /** Adds an observed point with its weight. */
    public void accumulate(double weight, double x, double y) {
        // Insertion order is kept, and the same x may be added more than once.
        observations.add(new double[] { weight, x, y });
    }

    /** Forgets the observed points. */
    public void reset() {
        observations.clear();
    }

    /** The parameters of the curve that best fits the observed points, searched from the initial guess. */
    public double[] compute(T f, double[] initialGuess) {
        // Integer.MAX_VALUE means there is effectively no limit on evaluations.
        return computeDerivative(Integer.MAX_VALUE, f, initialGuess);
    }

    /** As {@link #compute}, with at most {@code maxEval} evaluations of the curve. */
    public double[] computeDerivative(int maxEval, final T f, double[] initialGuess) {
        // Targets and weights are taken from the points as they stand at this call.
        final int size = observations.size();
        final double[] target = new double[size];
        final double[] weights = new double[size];
        for (int i = 0; i < size; i++) {
            final double[] point = observations.get(i);
            weights[i] = point[0];
            target[i] = point[2];
        }
        final Backing model = new Backing() {
            public double[] value(double[] parameters) {
                final double[] values = new double[size];
                for (int i = 0; i < size; i++) {
                    // Value i pairs with target[i] and weights[i], so the list order must not
                    // change during the fit.
                    values[i] = f.value(observations.get(i)[1], parameters);
                }
                return values;
            }
        };
        final Evaluator2 jacobian = new Evaluator2() {
            public double[][] computeAll(double[] parameters) {
                final double[][] rows = new double[size][];
                for (int i = 0; i < size; i++) {
                    // One gradient row per point, in the same order as the model values.
                    rows[i] = f.gradient(observations.get(i)[1], parameters);
                }
                return rows;
            }
        };
        // With no points, all arrays are empty; the outcome then rests with the optimizer.
        return optimizer.optimize(maxEval, model, jacobian, target, weights, initialGuess);
    }
}
