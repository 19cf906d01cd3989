package unnamed;

/**
 * Gets the states of a field integration at fixed time intervals (from an EventStepper).
 */
public interface StepHandler<T extends Coordinate<T>> {

    /** Called once before the integration, with the initial state and the target time. */
    void reset(CoefficientTable<T> state, T time);

    /** Called for each state on the grid; isLast is set on the last one. */
    void handleStep(CoefficientTable<T> state, boolean isLast);
}
