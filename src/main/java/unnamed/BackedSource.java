/*
 * Wraps a value function and a Jacobian function as one least-squares model: value converts the
 * point to an array, evaluates both functions there, and returns both results as a pair.
 */
package unnamed;

/**
 * A least-squares model made of a value function and a Jacobian function.
 */
public class BackedSource implements Source5 {

    private final Backing value;

    private final Evaluator2 jacobian;

    public BackedSource(Backing value, Evaluator2 jacobian) {
        this.value = value;
        this.jacobian = jacobian;
    }

    public Tuple2<QueryKey, MatrixType> value(QueryKey point) {
        // Converted once so that both evaluations see the same parameters.
        final double[] p = point.toArray();
        final QueryKey values = computeValue(p);
        final MatrixType derivatives = computeJacobian(p);
        // Both results are computed before this pair exists, so each getter returns the same
        // object on every call.
        return new Tuple2<QueryKey, MatrixType>() {
            public QueryKey getFirst() {
                return values;
            }

            public MatrixType getSecond() {
                return derivatives;
            }
        };
    }

    public QueryKey computeValue(double[] params) {
        return new RealVector(value.value(params), false);
    }

    public MatrixType computeJacobian(double[] params) {
        return new Matrix(jacobian.computeAll(params), false);
    }
}
