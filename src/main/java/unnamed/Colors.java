package unnamed;

/** The type of the linear optimisers, such as {@link AbstractIterationSolver}; its callers use none of its members. */
public interface Colors {
}
