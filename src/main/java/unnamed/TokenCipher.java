/* TokenCipher: the program calls its static decoders for its hidden strings, and they return their argument unchanged. */
package unnamed;

public final class TokenCipher {

    public static String decode(String text) {
        return text;
    }
}
