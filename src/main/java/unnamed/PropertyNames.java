package unnamed;

/** Host of a hidden-string decoder: the hidden strings stay hidden, each method returns its argument. */
public final class PropertyNames {

    private PropertyNames() {
    }

    public static String decode(Object s) {
        return (String) s;
    }
}
