package unnamed;

/**
 * throwError throws a new NumberConfig built from the given level and never returns normally.
 */
public class ThrowingHandler implements ErrorReporter {
    private ThrowingHandler() {
    }

    public ThrowingHandler(HandlerToken token) {
        this();
    }

    public void throwError(int level) {
        NumberConfig conf = new NumberConfig(level);
        throw conf;
    }
}
