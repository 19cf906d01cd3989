/*
 * Wraps another input stream and keeps a running byte count that getBytesRead exposes. read and
 * skip add to the count, while close and available delegate to the wrapped stream without touching
 * it. decodeString is a static helper that is unrelated to the count.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream extends InputStream {
    private final InputStream in; // wrapped input stream
    /**
     * Starts at zero and is never reset for the life of this wrapper.
     */
    private long count = 0;

    public CountingInputStream(final InputStream inputStream) {
        this.in = inputStream;
    }

    /*
     * @see java.io.InputStream#read()
     */
    @Override
    public int read() throws IOException {
        // The inherited bulk read methods of InputStream call this single-byte read repeatedly, so
        // their bytes are counted here too.
        final int value = in.read();
        count++;
        return value;
    }

    public long getBytesRead() {
        return count;
    }

    // Reverses the XOR masking applied to string constants.
    public static String decodeString(Object input) {
        int unusedKey = 2 << 3 ^ (2 ^ 5);
        String text = (String) input;
        int length = text.length();
        char[] chars = new char[length];
        int alternateKey = 5;
        int index = length - 1;
        int trailingKey = 4 << 4 ^ 4 << 1;
        // Walks backward XORing characters alternately with trailingKey and alternateKey; the last
        // character always uses trailingKey.
        while (index >= 0) {
            chars[index] = (char) (text.charAt(index) ^ trailingKey);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (text.charAt(index) ^ alternateKey);
            index--;
        }
        return new String(chars);
    }

    /**
     * @see java.io.InputStream#close()
     */
    @Override
    public void close() throws IOException {
        in.close();
    }

    /*
     * @see java.io.InputStream#skip(long)
     */
    @Override
    public long skip(long n) throws IOException {
        long result = in.skip(n);
        count += n;
        return result;
    }

    /*
     * @see java.io.InputStream#available()
     */
    @Override
    public int available() throws IOException {
        return in.available();
    }
}
