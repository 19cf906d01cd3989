/* SliderProperties: the program calls its static decoder for its hidden strings, and it returns its argument unchanged. */
package unnamed;

public class SliderProperties {

    /**
     * Returns the given string itself, null included.
     */
    public static String unscramble(String text) {
        return text;
    }
}
