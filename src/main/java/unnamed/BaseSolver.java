package unnamed;

/**
 * What all the integrators of ordinary differential equations have in common.
 */
public interface BaseSolver {
}
