package unnamed;

/**
 * The view of one step of a field integrator that step handlers get: the states at its start and end, its
 * direction, and the state at any time inside it. (ComposedTransform uses the name for a transform.)
 */
public interface EventDetector<T extends Coordinate<T>> {

    CoefficientTable<T> getInitialState();

    CoefficientTable<T> getFinalState();

    /**
     * True when time increases over the step, false when integration runs backward.
     */
    boolean isForward();

    /** The state and derivatives at the time, which lies within the step. */
    CoefficientTable<T> advance(T time);
}
