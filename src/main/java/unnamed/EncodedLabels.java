/* EncodedLabels: the program calls its static decoder for its hidden strings; it returns its argument unchanged. */
package unnamed;

public final class EncodedLabels {

    public static String decode(String text) {
        return text;
    }
}
