package unnamed;

/** Host of a hidden-string decoder: the hidden strings stay hidden, each method returns its argument. */
public final class KeyDecryptor {

    private KeyDecryptor() {
    }

    /**
     * A non-String argument throws ClassCastException; null passes through as null.
     */
    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String decrypt(Object s) {
        return (String) s;
    }
}
