/* CacheMessages: the program calls its static decoder for its hidden strings, and it returns its argument unchanged. */
package unnamed;

public class CacheMessages {

    /**
     * Any string, null included, comes back exactly as given.
     */
    public static String decode(String text) {
        return text;
    }
}
