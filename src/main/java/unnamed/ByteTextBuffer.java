/*
 * Collects bytes in an array that grows on demand, with size counting the slots in use; it reports
 * UTF-8 as its encoding.
 */
package unnamed;

import java.util.Arrays;

/**
 * Growable buffer of encoded text bytes, as {@link Utf8Fixer} reads and writes it; its bytes are UTF-8 encoded.
 */
public class ByteTextBuffer {
    private byte[] bytes;
    private int size;

    /**
     * At least 16 slots are reserved, even for a capacity of zero or less.
     */
    public ByteTextBuffer(int capacity) {
        bytes = new byte[Math.max(capacity, 16)];
    }

    public String getEncoding() {
        return "UTF-8";
    }

    public int size() {
        return size;
    }

    public int getByte(int index) {
        return bytes[index] & 0xff;
    }

    public void append(byte b) {
        ensure(size + 1);
        bytes[size++] = b;
    }

    public void append(byte[] data) {
        append(data, 0, data.length);
    }

    public void append(byte[] data, int offset, int length) {
        ensure(size + length);
        System.arraycopy(data, offset, bytes, size, length);
        size += length;
    }

    /**
     * Grows to the larger of the need and double the length: 16 slots full plus 40 appended gives
     * 56.
     */
    private void ensure(int capacity) {
        if (capacity > bytes.length) {
            bytes = Arrays.copyOf(bytes, Math.max(capacity, bytes.length * 2));
        }
    }
}
