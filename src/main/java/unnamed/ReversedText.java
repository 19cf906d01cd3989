/* ReversedText: the program calls its static decoder for its hidden strings, and it returns its argument unchanged. */
package unnamed;

public final class ReversedText {

    public static String reverseString(String text) {
        return text;
    }
}
