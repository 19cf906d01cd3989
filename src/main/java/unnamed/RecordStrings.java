/* RecordStrings: a decoder host for the hidden strings of the formula tokens' texts; its decoder returns its
   argument unchanged. */
package unnamed;

public final class RecordStrings {

    private RecordStrings() {
    }

    /**
     * Hands back the same reference it is given, null included.
     */
    public static String decode(String text) {
        return text;
    }
}
