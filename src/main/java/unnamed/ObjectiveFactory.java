package unnamed;

/** The type of the interpolators that build an {@link Objective} from samples, such as {@link LinearSystemSolver}; its callers use none of its members. */
public interface ObjectiveFactory {
}
