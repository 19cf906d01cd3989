package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A {@code CountingOutputStream} wraps another
 * {@code OutputStream} and counts the number of bytes that have
 * been written.
 */
public final class CountingOutputStream extends OutputStream {

    private int count = 0;
    private final OutputStream out;

    /**
     * Constructs a new {@code CountingOutputStream} wrapping the supplied
     * output stream.
     *
     * @param out the {@code OutputStream} to wrap
     */
    public CountingOutputStream( final OutputStream out ) {
        this.out = out;
    }

    /**
     * Write the supplied bytes to the wrapped output stream.
     *
     * @param bytes the {@code byte[]} to be written
     */
    @Override
    public void write( final byte[] bytes ) throws IOException {
        out.write(bytes);
        count += bytes.length;
    }

    /**
     * Write the specified bytes to the wrapped output stream.
     *
     * @param bytes  the {@code byte[]} to be written
     * @param off    the offset of the first byte
     * @param length the length of bytes to be written
     */
    @Override
    public void write( final byte[] bytes, final int off, final int length ) throws IOException {
        out.write(bytes, off, length);
        count += length;
    }

    /**
     * Write the specified byte to the wrapped output stream.
     *
     * @param b the byte to be written
     */
    @Override
    public void write( final int b ) throws IOException {
        out.write(b);
        count++;
    }

    /**
     * Return the number of bytes written.
     *
     * @return the number of bytes written
     */
    public int getCount() {
        return count;
    }

    // Decodes a string by XOR-ing its characters, from the end, with two alternating keys.
    public static String decodeString( Object encoded ) {
        Object source = encoded;
        int unusedKey = 5 << 4 ^ 1;
        String text;
        int length = (text = (String) source).length();
        char[] chars = new char[length];
        int secondKey = 5 << 4 ^ (2 ^ 5);
        int index;
        int position = index = length - 1;
        int firstKey = 3 << 3 ^ 5;
        for (; position >= 0; position = index) {
            int current = index;
            char c = text.charAt(current);
            index--;
            chars[current] = (char) (c ^ firstKey);
            if (index < 0) {
                break;
            }
            int next = index;
            index--;
            chars[next] = (char) (text.charAt(next) ^ secondKey);
        }
        return new String(chars);
    }
}
