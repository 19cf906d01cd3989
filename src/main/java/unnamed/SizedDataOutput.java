package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * One record of a {@link BlockDataOutput}: its id, then its length, then the data written to it. The data is held
 * until {@link #finish()}, which writes the id, the length it came to and the data to the underlying sink. A record
 * holds at most {@link #MAX_DATA_SIZE} bytes of data.
 */
public final class SizedDataOutput implements DataSink {
    /**
     * A limit on the data alone; the 4-byte header isn't counted.
     */
    public static final int MAX_DATA_SIZE = 8224;

    private final DataSink out;
    private final int sid;
    private final ByteArrayOutputStream data = new ByteArrayOutputStream();

    public SizedDataOutput(DataSink out, int sid) {
        this.out = out;
        this.sid = sid;
    }

    /** The record's bytes so far, its 4-byte header included. */
    public int getSize() {
        // The 4 bytes are the 2-byte id and the 2-byte length.
        return 4 + data.size();
    }

    public int remaining() {
        // For example, 8220 after writing one int. Writes themselves don't check the limit.
        return MAX_DATA_SIZE - data.size();
    }

    /**
     * Writes the id, then the data length without the header, then the data. The data is kept, so
     * a second call writes the record again.
     */
    public void finish() {
        out.writeShortValue(sid);
        out.writeShortValue(data.size());
        out.write(data.toByteArray());
    }

    @Override
    public void writeDouble(double value) {
        // Writes the IEEE 754 bits of the double, low byte first like the other writes.
        writeLong(Double.doubleToLongBits(value));
    }

    @Override
    public void writeShortValue(int value) {
        // Low byte first; ByteArrayOutputStream.write keeps only the low 8 bits, so 0x1234 gives
        // 0x34 then 0x12.
        data.write(value);
        data.write(value >>> 8);
    }

    @Override
    public void writeByteValue(int value) {
        data.write(value);
    }

    @Override
    public void writeLong(long value) {
        // Low 32 bits first, so the long is little-endian as well.
        writeInt((int) value);
        writeInt((int) (value >>> 32));
    }

    @Override
    public void writeInt(int value) {
        // Low 16 bits first.
        writeShortValue(value);
        writeShortValue(value >>> 16);
    }

    @Override
    public void write(byte[] b, int offset, int length) {
        data.write(b, offset, length);
    }

    @Override
    public void write(byte[] b) {
        data.write(b, 0, b.length);
    }
}
