/* EvalException: the expression language's failure (an evaluation, lookup or coercion that can't be done); it also
   hosts the static decoders the program calls for its hidden strings, which return their argument unchanged. */
package unnamed;

/**
 * Unchecked, so evaluation code throws it without declaring it; the decoders return their
 * argument, null included.
 */
public class EvalException extends RuntimeException {

    public EvalException() {
        super();
    }

    public EvalException(String message) {
        super(message);
    }

    public EvalException(Throwable cause) {
        super(cause);
    }

    public EvalException(String message, Throwable cause) {
        super(message, cause);
    }

    public static String decode(String text) {
        return text;
    }

    public static String unscramble(String text) {
        return text;
    }
}
