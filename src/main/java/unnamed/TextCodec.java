/* TextCodec: the program calls its static decoders for its hidden strings, and they return their argument unchanged.
   encode, which the render presets use for their ids, writes a text as Base64. */
package unnamed;

public class TextCodec {

    /**
     * Both decoders return the text unchanged; null stays null.
     */
    public static String decode(String text) {
        return text;
    }

    public static String unscramble(String text) {
        return text;
    }

    /** The text as URL-safe Base64 of its UTF-8 bytes (ids and keys of the render presets). */
    public static String encode(String text) {
        // For example, "ab" gives "YWI". There is no '=' padding, '-' and '_' take the place of
        // '+' and '/', and a null text throws.
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
