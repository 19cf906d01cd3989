/*
 * A WrappedException subtype whose four constructors pass message and cause straight to the
 * matching superclass constructor.
 */
package unnamed;

public class ProcessingException2
        extends WrappedException {

    public ProcessingException2() {
        super();
    }

    public ProcessingException2(String message) {
        super(message);
    }

    public ProcessingException2(String message, Throwable cause) {
        super(message, cause);
    }

    public ProcessingException2(Throwable cause) {
        super(cause);
    }
}
