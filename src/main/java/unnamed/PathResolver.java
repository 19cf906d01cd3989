package unnamed;

/** Host of a hidden-string decoder: the hidden strings stay hidden, each method returns its argument. */
public final class PathResolver {

    private PathResolver() {
    }

    public static String resolve(Object s) {
        // A non-String argument throws ClassCastException, and null comes back null.
        return (String) s;
    }
}
