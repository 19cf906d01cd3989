package unnamed;

import java.io.EOFException;
import java.io.IOException;

/**
 * A byte buffer with a read position and a limit.
 */
public class ByteSlice {

    private byte[] buffer;
    private int position, limit;

    public ByteSlice(byte[] data, int offset, int size) {
        buffer = data; position = offset; limit = offset + size;
    }

    public ByteSlice(byte[] data) {
        buffer = data; limit = data.length;
    }

    /** XORs the characters, from the last one backwards, with two alternating keys. */
    public static String transformChars(Object val) {
        String text = (String) val;
        int n = text.length();
        char[] out = new char[n];
        int k1 = 3 << 3 ^ 3;
        for (int i = n - 1, j = i, k = (3 ^ 5) << 3 ^ 1; i >= 0; j = i) {
            out[j] = (char) (text.charAt(i--) ^ k);
            if (i < 0) break;
            out[i] = (char) (text.charAt(i--) ^ k1);
        }
        return new String(out);
    }

    /** Returns the next byte, or -1 at the end of the buffer. */
    public int tryRead() {
        if (position < limit) return buffer[position++] & 255;
        return -1;
    }

    /**
     * Reconfigure the byte slice with new data.
     * @throws IllegalArgumentException if the data is invalid.
     */
    public void reset(byte[] data, int offset, int size) {
        if (data == null) { // keep the current buffer
            if (size < 0 || limit + size > buffer.length)
                throw new IllegalArgumentException();
            if (offset < 0) { // continue after the current limit
                position = limit;
                limit += size;
            }
            else {
                limit = offset + size;
                position = offset;
            }
            return;
        }
        if (offset < 0 || size < 0 || offset + size > data.length)
            throw new IllegalArgumentException();
        buffer = data; limit = offset + size; position = offset;
    }

    /** Request a buffer copy of new data. */
    public synchronized void append(byte[] data, int offset, int size) {
        if (size < 0 || offset < 0 || size + offset > data.length)
            throw new IllegalArgumentException();
        if (limit + size <= buffer.length) {
            System.arraycopy(data, offset, buffer, limit, size);
            limit += size;
            return;
        }
        if (limit - position + size <= buffer.length)
            System.arraycopy(buffer, position, buffer, 0, limit - position);
        else {
            byte[] temp = buffer;
            buffer = new byte[limit - position + size];
            System.arraycopy(temp, position, buffer, 0, limit - position);
        }
        limit -= position; position = 0;
        System.arraycopy(data, offset, buffer, limit, size);
        limit += size;
    }

    public int read() throws IOException {
        if (position < limit)
            return buffer[position++] & 255;
        throw new EOFException();
    }

 public static String decode(String text) {
  return text;
 }
}
