/* EncryptedText: the program calls its static decoders for its hidden strings, and they return their argument unchanged. */
package unnamed;

public final class EncryptedText {

    public static String decryptString(String text) {
        return text;
    }
}
