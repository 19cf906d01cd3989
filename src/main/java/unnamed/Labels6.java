package unnamed;

/** Host of a hidden-string decoder: the hidden strings stay hidden, each method returns its argument. */
public final class Labels6 {

    private Labels6() {
    }

    /**
     * Casts only; an argument that is not a String throws ClassCastException.
     */
    public static String decode(Object s) {
        return (String) s;
    }

    public static String text(Object s) {
        return (String) s;
    }
}
