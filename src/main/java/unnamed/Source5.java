package unnamed;

/**
 * A model of the least-squares problem: at a point, its value vector and its Jacobian matrix.
 */
public interface Source5 {

    /**
     * Returns the value vector and the Jacobian at the given point, in that order.
     */
    Tuple2<QueryKey, MatrixType> value(QueryKey point);
}
