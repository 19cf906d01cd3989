package unnamed;

/**
 * Told of each step a field integrator accepts.
 */
public interface StepObserver<T extends Coordinate<T>> {

    /** Called once before the integration, with the initial state and the target time. */
    void reset(CoefficientTable<T> state, T time);

    /** Called for each accepted step; endReached is set on the last one. */
    void integrate(EventDetector<T> detector, boolean endReached) throws ConvergenceException;
}
