package unnamed;

/**
 * The marker type the compiler gave the outer solver's access to {@link RootFinder}'s private constructor;
 * it carries nothing.
 */
final class SolverToken {
    /**
     * Private, and nothing in this class creates an instance.
     */
    private SolverToken() {
    }
}
