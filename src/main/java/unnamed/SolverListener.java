package unnamed;

/** A constraint of the linear problem that an {@link AbstractIterationSolver} solves; its callers use none of its members. */
public interface SolverListener {
}
