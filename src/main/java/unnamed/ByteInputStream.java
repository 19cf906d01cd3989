package unnamed;

/**
 * A source of bytes for {@link BitInputReader}: a part of a byte array read one byte at a time. Reading past the end
 * gives -1.
 */
public class ByteInputStream {

    private final byte[] buffer;
    private int position;
    private final int end;

    public ByteInputStream(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        this.end = offset + length;
    }

    /** @return the next byte, 0 to 255, or -1 at the end. */
    public int read() {
        // Masked to 0 to 255, so a data byte 0xFF never looks like the -1 end marker.
        return position < end ? buffer[position++] & 0xff : -1;
    }
}
