package unnamed;

/** Host of a hidden-string decoder: the hidden strings stay hidden, each method returns its argument. */
public final class UmList {

    private UmList() {
    }

    public static String decodeString(Object s) {
        return (String) s;
    }
}
