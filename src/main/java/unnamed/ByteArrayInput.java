/*
 * Reads values in sequence from a window of a byte array, moving a cursor from the offset toward a
 * fixed end; multi-byte reads delegate to ByteWriter's little-endian decoders and fail before
 * moving if too few bytes remain.
 */
package unnamed;

/**
 * Reads little-endian numbers and bytes from a byte array.
 */
public final class ByteArrayInput implements Input2 {

    private final byte[] data;
    private final int end;
    private int position;

    public ByteArrayInput(byte[] data) {
        this(data, 0, data.length);
    }

    /**
     * The window is not checked against the array; end is simply offset plus length.
     */
    public ByteArrayInput(byte[] data, int offset, int length) {
        this.data = data;
        this.position = offset;
        this.end = offset + length;
    }

    private void need(int n) {
        if (n > end - position) {
            throw new RuntimeException("Buffer overrun: " + n + " bytes wanted, " + (end - position) + " left");
        }
    }

    public int available() {
        return end - position;
    }

    public byte readByte() {
        need(1);
        return data[position++];
    }

    /**
     * Masks off the sign, so byte 0xFF gives 255 rather than -1.
     */
    public int readUnsignedByte() {
        return readByte() & 0xFF;
    }

    public short readShort() {
        need(2);
        short v = ByteWriter.readShort(data, position);
        position += 2;
        return v;
    }

    public int readUnsignedShort() {
        return readShort() & 0xFFFF;
    }

    public int readInt() {
        need(4);
        int v = ByteWriter.readInt(data, position);
        position += 4;
        return v;
    }

    public long readLong() {
        need(8);
        long v = ByteWriter.readLong(data, position);
        position += 8;
        return v;
    }

    public double readDouble() {
        return Double.longBitsToDouble(readLong());
    }

    public void readFully(byte[] b) {
        readFully(b, 0, b.length);
    }

    /**
     * Checks only the bytes left in the source; b must itself have room for len bytes from off.
     */
    public void readFully(byte[] b, int off, int len) {
        need(len);
        System.arraycopy(data, position, b, off, len);
        position += len;
    }
}
