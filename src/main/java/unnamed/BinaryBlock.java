/*
 * Reads and writes a record made of an 8-byte header (tag, type and a 4-byte length), 16 data
 * bytes, one kind byte and a variable payload. read parses a buffer into these fields and write
 * lays them back out in the same order. getSize gives the full length including the header, so
 * write's return value and the offset it reports to the visitor both match getSize.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public class BinaryBlock extends StatusReader {
    private byte[] data;
    private byte kind = -1;
    public static final short TAG_HEADER = -4065;
    public static final short TAG_FOOTER = -4066;
    public static final short TAG_BODY = -4067;
    private static final int HEADER_SIZE = 8;

    public byte getKind() {
        return this.kind;
    }

    @Override // unnamed.StatusReader
    public int read(byte[] bfr, int bfroffset, DrawingRecordFactory nefId) {
        int size = readLength(bfr, bfroffset);
        // The stored length counts what follows the header and must cover the 16 data bytes plus
        // the kind byte; for example, a length of 20 leaves a 3-byte payload.
        if (size < 17 || bfroffset < 0 || size > bfr.length - bfroffset - 8) {
            throw new IllegalArgumentException("Invalid record size: " + size);
        }
        int offset = bfroffset + 8;
        this.data = new byte[16];
        System.arraycopy(bfr, offset, this.data, 0, 16);
        int offset2 = offset + 16;
        this.kind = bfr[offset2];
        int offset3 = offset2 + 1;
        this.payload = new byte[size - 17];
        System.arraycopy(bfr, offset3, this.payload, 0, this.payload.length);
        // Returns the bytes consumed including the header, so with a length of 20 the next record
        // starts 28 bytes on, the same figure getSize gives.
        return size + 8;
    }

    @Override // unnamed.StatusReader
    public int write(int offset, byte[] data, Visitor2 asw) {
        // The visitor is told about the record before its bytes are written, and again with the
        // end offset once they are in place.
        asw.visitShort(offset, getType(), this);
        ByteWriter.writeShort(data, offset, getTag());
        int offset2 = offset + 2;
        ByteWriter.writeShort(data, offset2, getType());
        // Stores the length without the header, which is the value read expects to find.
        ByteWriter.writeInt(data, offset2 + 2, getSize() - 8);
        int offset3 = offset2 + 2 + 4;
        System.arraycopy(this.data, 0, data, offset3, 16);
        int offset4 = offset3 + 16;
        data[offset4] = this.kind;
        System.arraycopy(this.payload, 0, data, offset4 + 1, this.payload.length);
        asw.visit(offset + getSize(), getType(), getSize(), this);
        return 25 + this.payload.length;
    }

    @Override // unnamed.StatusReader
    public int getSize() {
        return 25 + this.payload.length;
    }

    public void setKind(byte kind) {
        this.kind = kind;
    }

    public byte[] getData() {
        return this.data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override // java.lang.Object
    public String toString() {
        String str;
        String NEWLINE = System.getProperty(RecordText.decode(""));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // If dumping the payload fails, the exception text is shown in its place and toString
            // still returns.
            HexDump.dump(this.payload, 0L, out, 0);
            str = out.toString();
        } catch (Exception e) {
            str = e.toString();
        }
        return getClass().getName() + "" + NEWLINE + Separators.decode("") + HexDump.shortToHex(getType()) + NEWLINE + RecordText.decode("") + HexDump.shortToHex(getTag()) + NEWLINE + Separators.decode("") + HexDump.bytesToString(this.data) + NEWLINE + RecordText.decode("") + HexDump.byteToHex(this.kind) + NEWLINE + Separators.decode("") + NEWLINE + str;
    }
}
