/*
 * Signals that a count reached its limit. It keeps the limit it was built with so callers can read
 * it back, and its one-argument form uses the shared max-count message pattern.
 */
package unnamed;

/**
 * A count (of evaluations, iterations) went past its maximum.
 */
public class ConvergenceException extends OutOfBoundsException {

    private static final long serialVersionUID = 4330003017885151975L;

    private final Number limit;

    public ConvergenceException(Number limit) {
        this(ErrorMessages.MAX_COUNT_EXCEEDED, limit);
    }

    public ConvergenceException(LocalizedName pattern, Number limit) {
        super(pattern, limit);
        this.limit = limit;
    }

    public Number getLimit() {
        return limit;
    }

    public Number getDetails() {
        return limit;
    }

    public Handle2 getContext() {
        return get();
    }
}
