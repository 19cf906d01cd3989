package unnamed;

/**
 * The model of a least-squares problem that a {@link CompositeNode} evaluates lazily at its point: the Jacobian and the
 * values there. (The name {@link UnaryFunction} stands for a one-argument function.)
 */
public interface ValueJacobianFunction {

    /** The Jacobian at the point. */
    MatrixType apply(double[] point);

    /** The model's values at the point. */
    QueryKey derivative(double[] point);
}
