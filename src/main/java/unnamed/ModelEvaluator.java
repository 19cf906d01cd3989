package unnamed;

/**
 * An objective that evaluates the kernel with a fixed matrix and vector.
 */
public class ModelEvaluator implements Objective {

    public final LinearSystemSolver model;

    public final ObservationBank kernel;

    public final double[][] matrix;

    public final double[] vector;

    /**
     * Creates the objective from a model, a kernel and the data passed to the kernel.
     */
    public ModelEvaluator(LinearSystemSolver model, ObservationBank kernel, double[][] matrix, double[] vector) {
        this.model = model;
        this.kernel = kernel;
        this.matrix = matrix;
        this.vector = vector;
    }

    @Override
    public double evaluate(double[] point) {
        return this.kernel.estimate(point, this.matrix, this.vector, LinearSystemSolver.getScale(this.model),
            LinearSystemSolver.getOffset(this.model));
    }
}
