/*
 * Writes bytes, little-endian shorts, ints, longs and doubles into a caller-owned array between a
 * start offset and a fixed limit, moving one position cursor forward. Every write first checks the
 * remaining room through ensureRemaining, so a write that does not fit throws and leaves the
 * cursor where it was. subBuffer reserves the next span for a second writer over the same array,
 * so a region can be skipped now and filled later.
 */
package unnamed;

public final class BoundedByteWriter implements DataSink, BinaryOutput {

    private final byte[] buffer;

    private int position;

    private final int limit;

    /**
     * Compares against limit minus position rather than position plus size, so a huge size cannot
     * overflow into a passing check.
     */
    private void ensureRemaining(int size) {
        if (size > this.limit - this.position) {
            throw new RuntimeException(TileProcessor.decodeString(""));
        }
    }

    public void writeLong(long value) {
        // Low half first, then high half, which keeps the whole long little-endian.
        writeInt((int) (value >> 0));
        writeInt((int) (value >> 32));
    }

    public int getPosition() {
        return this.position;
    }

    public void write(byte[] src) {
        int length = src.length;
        ensureRemaining(length);
        System.arraycopy(src, 0, this.buffer, this.position, length);
        this.position += length;
    }

    public BoundedByteWriter(byte[] data, int offset, int length) {
        if ((offset < 0) || (offset > data.length)) {
            throw new IllegalArgumentException(NodeEdges.xorDecode("") + offset + TileProcessor.decodeString("") + data.length
                    + NodeEdges.xorDecode(""));
        }

        this.buffer = data;
        this.position = offset;
        this.limit = (offset + length);

        // A negative length, or an offset plus length that overflows int, makes limit fall below
        // offset; both are rejected here, as is a limit past the array end.
        if ((this.limit < offset) || (this.limit > data.length)) {
            throw new IllegalArgumentException(TileProcessor.decodeString("") + this.limit + NodeEdges.xorDecode("")
                    + this.position + TileProcessor.decodeString("") + data.length
                    + NodeEdges.xorDecode(""));
        }
    }

    public void writeByteValue(int value) {
        ensureRemaining(1);
        this.buffer[(this.position++)] = (byte) value;
    }

    // little-endian
    public void writeInt(int value) {
        ensureRemaining(4);

        int pos = this.position;
        // For example 0x12345678 is stored as the bytes 78 56 34 12.
        this.buffer[pos++] = ((byte) (value >>> 0 & 0xFF));
        this.buffer[pos++] = ((byte) (value >>> 8 & 0xFF));
        this.buffer[pos++] = ((byte) (value >>> 16 & 0xFF));
        this.buffer[pos++] = ((byte) (value >>> 24 & 0xFF));
        this.position = pos;
    }

    public DataSink subBuffer(int bytesNeeded) {
        ensureRemaining(bytesNeeded);

        // The child shares this array, starts at the current position and may write exactly
        // bytesNeeded bytes; this writer then moves past that span.
        DataSink subBuffer = new BoundedByteWriter(this.buffer, this.position, bytesNeeded);
        this.position += bytesNeeded;

        return subBuffer;
    }

    public void writeDouble(double value) {
        writeLong(Double.doubleToLongBits(value));
    }

    public void write(byte[] src, int offset, int length) {
        ensureRemaining(length);
        System.arraycopy(src, offset, this.buffer, this.position, length);
        this.position += length;
    }

    public void writeShortValue(int value) {
        ensureRemaining(2);

        int pos = this.position;
        this.buffer[pos++] = ((byte) (value >>> 0 & 0xFF));
        this.buffer[pos++] = ((byte) (value >>> 8 & 0xFF));
        this.position = pos;
    }

    public BoundedByteWriter(byte[] data, int offset) {
        this(data, offset, data.length - offset);
    }
}
