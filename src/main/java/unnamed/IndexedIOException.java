/*
 * An IOException that carries an integer index and an optional cause; both are appended to the
 * message and can be read back through getIndex and getCause. Two static string helpers sit
 * alongside: decodeText undoes a two-key xor scheme, and decode returns its input unchanged.
 */
package unnamed;

import java.io.IOException;

public class IndexedIOException
        extends IOException {

    // decodes from the end, alternating between two xor keys
    public static String decodeText(Object text) {
        // The cast fails for a non-String argument, and null fails at length. Parity counts from
        // the end: for length 3, indexes 2 and 0 use key and index 1 uses low.
        String _text = (String) text;
        int key = 2 << 3 ^ 2;
        int low = (2 ^ 5) << 4 ^ 5 << 1;
        int len = _text.length();
        char[] chars = new char[len];
        for (int i = len - 1; i >= 0; i--) {
            chars[i] = (char) (_text.charAt(i--) ^ key);
            if (i >= 0) {
                chars[i] = (char) (_text.charAt(i) ^ low);
            }
        }
        return new String(chars);
    }

    private static final long serialVersion = 3256443620654331699L;

    public IndexedIOException(final String message, final int _index) {
        super(message
                + MessageCipher.decode("")
                + _index
                + TextMask.decode(""));
        // The one-argument form leaves cause null, so the overridden getCause returns null here.
        index = _index;
        cause = null;
    }

    public IndexedIOException(final String message, final int _index, final Throwable _cause) {
        super(message
                + MessageCipher.decode("")
                + _index
                + TextMask.decode("")
                + _cause
                + MessageCipher.decode(""));
        index = _index;
        cause = _cause;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }

    private final int index;
    private final Throwable cause;

    public static String decode(String text) {
        return text;
    }
}
