/* TokenException: the expression tokenizer's failure (a character no token rule takes, or a bad lexical state); the
   program also calls its static decoders for its hidden strings, and they return their argument unchanged. */
package unnamed;

/**
 * An Error, not an Exception: no throws clause is needed, and catch (Exception) does not catch it.
 */
public class TokenException extends Error {

    /** Why the tokenizer failed: 0 a lexical error, 2 an invalid lexical state. */
    public final int reason;

    public TokenException(String message, int reason) {
        super(message);
        this.reason = reason;
    }

    /** A lexical error at line:column, after the text read so far, at the given character or at the end. */
    public TokenException(boolean eofSeen, int state, int line, int column, String after, char current, int reason) {
        this(line + ":" + column + ": " + (eofSeen ? "EOF" : "'" + current + "' (" + (int) current + ")")
                + " after \"" + after + "\"", reason);
    }

    /**
     * Returns the argument cast to String; any other type throws ClassCastException.
     */
    public static String decode(Object text) {
        return (String) text;
    }

    public static String unscramble(Object text) {
        return (String) text;
    }
}
