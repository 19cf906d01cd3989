package unnamed;

/**
 * What all the integrators of ordinary differential equations have in common.
 */
public interface BaseSolver {

    /** The name of the method. */
    String getName();
}
