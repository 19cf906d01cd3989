/* TextResources: the program calls its static decoders for its hidden strings, and they return their argument unchanged.
   Its other members, which the rest of its users need, are not written yet. */
package unnamed;

public class TextResources {

    /** The program's text for the key, from its message bundle. */
    public static String get(String key) {
        // The lookup is made by solvazo.Messages, with the key passed as given.
        return solvazo.Messages.get(key);
    }

    /**
     * Returns the text unchanged; null stays null.
     */
    public static String decodeString(String text) {
        return text;
    }
}
