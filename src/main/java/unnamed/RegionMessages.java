package unnamed;

/**
 * Host of the static decoder the program calls for its hidden texts; returns its argument unchanged.
 */
public final class RegionMessages {

    private RegionMessages() {
    }

    /**
     * Hands back the same reference it is given, null included.
     */
    public static String decode(String text) {
        return text;
    }
}
