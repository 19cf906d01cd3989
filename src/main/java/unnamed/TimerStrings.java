package unnamed;

/** Host of the static decoder the process-execution classes call for their hidden strings; returns its argument. */
public final class TimerStrings {

    private TimerStrings() {
    }

    /**
     * Returns the text unchanged; null comes back as null.
     */
    public static String decode(String text) {
        return text;
    }
}
