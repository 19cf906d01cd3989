/* StringReverser: the program calls its static decoders for its hidden strings, and they return their argument unchanged. */
package unnamed;

public final class StringReverser {

    /**
     * Returns the text in its given order, as the same reference.
     */
    public static String reverseString(String text) {
        return text;
    }
}
