package unnamed;

/**
 * Tells whether a character sequence is accepted.
 */
public interface Matcher4 {

    /**
     * Takes any CharSequence, so callers need not build a String.
     */
    boolean matches(CharSequence input);
}
