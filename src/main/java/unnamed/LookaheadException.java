package unnamed;

/**
 * Thrown by ExprParser's lookahead once the tokens it had to look at all matched; it unwinds the scan at once. One
 * instance is made per parser and thrown again, so it records no stack.
 */
public final class LookaheadException extends Error {

    public LookaheadException(String message) {
        // No cause, no suppression and no stack trace, so throwing the reused instance stays
        // cheap.
        super(message, null, false, false);
    }
}
