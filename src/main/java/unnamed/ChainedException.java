/*
 * Exception that keeps an optional wrapped throwable in its own field, read back through
 * getNestedException; the field stays null when a constructor without a throwable is used.
 */
package unnamed;

public class ChainedException extends Exception {

    private Throwable cause;

    public ChainedException(String s, Throwable throwable) {
        super(s);
        cause = throwable;
    }

    public ChainedException(Throwable throwable) {
        cause = throwable;
    }

    public Throwable getNestedException() {
        return cause;
    }

    public ChainedException(String s) {
        super(s);
    }

    public ChainedException() {
        super();
    }
}
