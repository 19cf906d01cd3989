package unnamed;

/**
 * Whether an EventStepper hands on the initial state and the final state when they are not on its grid.
 */
public enum StopOption {
    /**
     * The first flag covers the initial state and the second the final one.
     */
    NONE(false, false),
    FIRST(true, false),
    LAST(false, true),
    BOTH(true, true);

    private final boolean first;

    private final boolean last;

    private StopOption(final boolean first, final boolean last) {
        this.first = first;
        this.last = last;
    }

    /** Whether the initial state is handed on. */
    public boolean isForced() {
        return first;
    }

    /** Whether the final state is handed on. */
    public boolean isEnabled() {
        return last;
    }
}
