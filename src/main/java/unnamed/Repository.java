package unnamed;

/**
 * An optimization problem: its counters of evaluations and iterations, and the test of convergence between two
 * results of type T.
 */
public interface Repository<T> {

    ConvergenceChecker getEvaluationCounter();

    ConvergenceChecker getIterationCounter();

    PairPredicate<T> getConvergenceChecker();
}
