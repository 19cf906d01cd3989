package unnamed;

/**
 * A real function of several variables that hands out its partial derivatives and its gradient as functions.
 */
public interface DifferentiableObjective extends Objective {

    /**
     * The partial derivative along the given component, as a function of its own.
     */
    Objective derivativeAt(int component);

    Backing gradient();
}
