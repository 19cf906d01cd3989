package unnamed;

/**
 * Where an EventStepper puts its grid: FIXED steps from the initial time on, or ALIGNED on the multiples of the
 * step.
 */
public enum StepMode {
    FIXED,
    /**
     * Grid times fall on multiples of the step, whatever the initial time.
     */
    ALIGNED
}
