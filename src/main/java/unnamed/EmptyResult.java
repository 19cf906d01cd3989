/*
 * Abstract step that decodes a list of rows into an image layer, reports whether more input
 * remains and exposes its byte segments, plus two static string helpers.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public abstract class EmptyResult {

    public abstract ImageLayer decodeRows(ArrayList rows, ImageDecoder decoder, int start, int[] offsets, int width, int height, int step, int count, int flags) throws IOException, ConfigException;

    public abstract boolean hasMore();

    public abstract ByteDataFrame[] getSegments();

    public static String unscramble(Object payload) {
        // Decodes from the last character backwards, alternating two XOR keys
        int keyA = 1 << 3 ^ 1;
        int keyB = (3 ^ 5) << 4;
        String str = (String) payload;
        char[] cArr = new char[str.length()];
        int index = str.length() - 1;
        while (index >= 0) {
            // keyA works out to 9 and keyB to 96; for a 3-character input, indices 2 and 0 get 9
            // and index 1 gets 96, so each key depends on distance from the end.
            cArr[index] = (char) (str.charAt(index) ^ keyA);
            index--;
            if (index < 0) {
                break;
            }
            cArr[index] = (char) (str.charAt(index) ^ keyB);
            index--;
        }
        return new String(cArr);
    }

    /**
     * Returns its argument unchanged.
     */
    public static String decode(String text) {
        return text;
    }
}
