package unnamed;

import java.util.EventObject;

/**
 * The event a ListenerHub sends to its listeners: the source and the number of iterations done so far.
 */
public class Message extends EventObject {

    private static final long serialVersionUID = 20120128L;

    /**
     * Iterations done when the event was made; the value never changes afterward.
     */
    private final int iterations;

    public Message(final Object source, final int iterations) {
        super(source);
        this.iterations = iterations;
    }
}
