package unnamed;

import java.io.UnsupportedEncodingException;

/** Conversions between strings and bytes for the codecs. */
public final class Base64Codec {

    private static final String ASCII = "US-ASCII";

    private Base64Codec() {
    }

    /** The bytes read as US-ASCII. */
    public static String bytesToString(byte[] bytes) {
        return bytes == null ? null : new String(bytes, java.nio.charset.StandardCharsets.US_ASCII);
    }

    /** The string as US-ASCII bytes. */
    public static byte[] stringToBytes(String text) {
        return decodeString(text, ASCII);
    }

    /** The string as bytes in the named charset, which must be supported. */
    public static byte[] decodeString(String text, String charsetName) {
        // Null in gives null out, as in bytesToString.
        if (text == null) {
            return null;
        }
        try {
            return text.getBytes(charsetName);
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset is treated as a setup failure and surfaces as an unchecked
            // exception.
            throw new IllegalStateException(charsetName, e);
        }
    }
}
