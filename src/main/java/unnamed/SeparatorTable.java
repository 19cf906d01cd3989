package unnamed;

/** Host of a hidden-string decoder: the hidden strings stay hidden, each method returns its argument. */
public final class SeparatorTable {

    private SeparatorTable() {
    }

    public static String text(Object s) {
        // Casts without a check, so a non-String argument throws ClassCastException.
        return (String) s;
    }
}
