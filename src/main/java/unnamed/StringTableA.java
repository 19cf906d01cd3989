package unnamed;

/** Host of the static decoder the process-execution classes call for their hidden strings; returns its argument. */
public final class StringTableA {

    private StringTableA() {
    }

    /**
     * Hands back the same reference it gets, null included.
     */
    public static String decode(String text) {
        return text;
    }
}
