/*
 * Holds a picture record's body as a byte array framed by an 8-byte header. read copies the body
 * that follows the header, write lays the header out again around it, and getSize counts both.
 */
package unnamed;

/** A picture record: a drawing record ({@link Box3}) whose body is the picture's bytes. */
public class StatusReader extends Box3 {
    private static final int HEADER_SIZE = 8;

    protected byte[] payload;

    @Override
    public int read(byte[] data, int offset, DrawingRecordFactory factory) {
        // Returns the bytes consumed, header included: a 100-byte body gives 108.
        int length = readLength(data, offset);
        this.payload = new byte[length];
        System.arraycopy(data, offset + HEADER_SIZE, this.payload, 0, length);
        return length + HEADER_SIZE;
    }

    @Override
    public int write(int offset, byte[] data, Visitor2 visitor) {
        visitor.visitShort(offset, getType(), this);
        // Header layout: tag in bytes 0-1, type in bytes 2-3, body length in bytes 4-7, then the
        // body.
        ByteWriter.writeShort(data, offset, getTag());
        ByteWriter.writeShort(data, offset + 2, getType());
        ByteWriter.writeInt(data, offset + 4, this.payload.length);
        System.arraycopy(this.payload, 0, data, offset + HEADER_SIZE, this.payload.length);
        visitor.visit(offset + getSize(), getType(), getSize(), this);
        return getSize();
    }

    @Override
    public int getSize() {
        return this.payload.length + HEADER_SIZE;
    }

    @Override
    public String getLabel() {
        return getClass().getSimpleName();
    }

    public byte[] getBytes() {
        return this.payload;
    }
}
