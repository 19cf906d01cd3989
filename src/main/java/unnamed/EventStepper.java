/*
 * Turns the uneven steps of an EventDetector into regular steps for a StepHandler. The first
 * integrate call after construction or reset takes the detector's initial state and direction.
 * Each call then schedules times either at fixed offsets from the last state or on multiples of
 * the step. It passes the last state to the handler before advancing the detector to each
 * scheduled time, and finally handles the end of the run according to the StopOption. The fields
 * previous, current and forward persist across integrate calls until reset clears them.
 */
package unnamed;

public class EventStepper<T extends Coordinate<T>> implements StepObserver<T> {
    private final StopOption stopOption;
    private final StepHandler<T> handler;
    private final StepMode mode;
    private double step;
    private CoefficientTable<T> current;
    private boolean forward;
    private CoefficientTable<T> previous;

    public EventStepper(double step, StepHandler<T> handler, StopOption option) {
        this(step, handler, StepMode.FIXED, option);
    }

    @Override
    public void reset(CoefficientTable<T> state, T time) {
        current = null;
        previous = null;
        forward = true;
        handler.reset(state, time);
    }

    public EventStepper(double step, StepHandler<T> handler, StepMode mode) {
        this(step, handler, mode, StopOption.NONE);
    }

    public EventStepper(double step, StepHandler<T> handler) {
        this(step, handler, StepMode.FIXED, StopOption.NONE);
    }

    /**
     * The current field is assigned only on the first integrate call, so unless the stop option is
     * forced, this suppresses a handler call whose time equals the initial state's time.
     */
    private void notifyHandler(boolean forcedStep) {
        if (!stopOption.isForced() && current.getTime().getReal() == previous.getTime().getReal()) {
            return;
        }
        handler.handleStep(previous, forcedStep);
    }

    @Override
    public void integrate(EventDetector<T> detector, boolean endReached) throws ConvergenceException {
        Coordinate scheduled;
        // A null previous marks the first call. The stored step magnitude gets its sign here, so
        // backward integration steps by negative amounts.
        if (previous == null) {
            current = detector.getInitialState();
            previous = current;
            forward = detector.isForward();
            step = forward ? MathUtil.abs(step) : -MathUtil.abs(step);
        }
        // FIXED adds the step to the last time. ALIGNED picks the next multiple of the step, for
        // example last time 0.3 and step 0.5 gives floor(0.6)+1 = 1, which schedules 0.5.
        scheduled = this.mode == StepMode.FIXED ? previous.getTime().add(step) : (Coordinate) ((Coordinate) previous.getTime().getField().zero()).add((MathUtil.floor(previous.getTime().getReal() / step) + 1.0) * step);
        // If rounding puts the aligned time on the last time itself (equal under Constants3.equals
        // with tolerance 1), it moves one step further so no zero-length step is emitted.
        if (this.mode == StepMode.ALIGNED && Constants3.equals(scheduled.getReal(), previous.getTime().getReal(), 1)) {
            scheduled = (Coordinate) scheduled.add(step);
        }
        // The handler sees each state before the detector advances past it. The limit check is
        // inclusive, so a scheduled time equal to the final time is still processed.
        while (isBeforeLimit((T) scheduled, detector)) {
            notifyHandler(false);
            previous = ((EventDetector) detector).advance(scheduled);
            scheduled = (Coordinate) scheduled.add(step);
        }
        if (endReached) {
            Coordinate finalTime = detector.getFinalState().getTime();
            // An extra final step is needed only when the stop option is enabled and the last
            // aligned state falls short of the final time. In that case the last aligned state is
            // reported unforced and then the final state is reported forced.
            boolean finalStep = stopOption.isEnabled() && previous.getTime().getReal() != finalTime.getReal();
            notifyHandler(!finalStep);
            if (finalStep) {
                previous = detector.getFinalState();
                notifyHandler(true);
            }
        }
    }

    public EventStepper(double step, StepHandler<T> handler, StepMode mode, StopOption option) {
        // Only the magnitude is stored here; integrate fixes the sign once the detector's
        // direction is known.
        this.step = MathUtil.abs(step);
        this.handler = handler;
        this.mode = mode;
        this.stopOption = option;
        current = null;
        previous = null;
        forward = true;
    }

    /**
     * Compares the time with the detector's final time in the direction of integration, including
     * equality.
     */
    private boolean isBeforeLimit(T time, EventDetector<T> detector) {
        if (forward) {
            return time.getReal() <= detector.getFinalState().getTime().getReal();
        } else {
            return time.getReal() >= detector.getFinalState().getTime().getReal();
        }
    }
}
