package unnamed;

/**
 * An optimizer of objectives of type {@code FUNC}: it searches from a start point for the point
 * where the objective is least or greatest, within a number of evaluations.
 */
@Deprecated
public interface Callback<FUNC extends Objective> {

    /**
     * maxEval limits objective evaluations, goal picks least or greatest, and startPoint is where
     * the search begins.
     */
    OptimumResult optimize(int maxEval, FUNC f, SortDirection goal, double[] startPoint);

    int getEvaluationCount();

    int getMaxEvaluations();

    /** The test that decides when two successive results mean the search has converged. */
    PairTest<OptimumResult> getEvaluationHistory();
}
