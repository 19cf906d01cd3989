package unnamed;

/**
 * The kinds of an {@link Outcome}: four plain kinds, and the two that carry a payload (a validation result, or the
 * exception a conversion threw).
 */
public enum OutcomeKind {
    FIRST,
    SECOND,
    THIRD,
    NONE,
    /**
     * Only the last two kinds carry a payload.
     */
    EXCEPTION,
    VALUE
}
