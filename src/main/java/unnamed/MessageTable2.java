package unnamed;

/** Host of a hidden-string decoder: the hidden strings stay hidden, each method returns its argument. */
public final class MessageTable2 {

    private MessageTable2() {
    }

    /**
     * Throws ClassCastException for a non-String argument; null passes through.
     */
    public static String message(Object s) {
        return (String) s;
    }
}
