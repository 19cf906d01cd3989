package unnamed;

/**
 * Solves linear systems A X = B with a decomposition of A.
 */
public interface Decomposition {

    QueryKey solve(QueryKey b);

    MatrixType solve(MatrixType b);

    /**
     * When false, A has no inverse, and solve and getInverse have no unique answer.
     */
    boolean isNonSingular();

    MatrixType getInverse();
}
