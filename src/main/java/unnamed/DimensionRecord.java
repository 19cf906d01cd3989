/*
 * A block with tag 4116 that holds four ints (version, data length, offset and count), a 16-bit
 * flags word and a 16-bit row count. The reading constructor and writeBody use the same field
 * order. The flags word is tested and changed only through the FLAG_BITS mask.
 */
package unnamed;

import com.twelvemonkeys.io.CompoundReader;

public final class DimensionRecord extends SizedBlock {
    public static final short TYPE_CODE = 4116;
    private int length;
    private int bitFlags;
    /**
     * This one mask, shared by every instance, backs both isFlag and setFlag.
     */
    private static final BitMask FLAG_BITS = Cache.get(1);
    private int count;
    /**
     * rowCount has no accessor, so it passes unchanged from reader to writer.
     */
    private int rowCount;
    private int offset;
    private int version;

    public int getOffset() {
        return this.offset;
    }

    @Override
    public void writeBody(DataSink writer) {
        // This write order must match the reading constructor field for field.
        writer.writeInt(getVersion());
        writer.writeInt(getDataLength());
        writer.writeInt(getOffset());
        writer.writeInt(getCount());
        writer.writeShortValue(this.bitFlags);
        writer.writeShortValue(this.rowCount);
    }

    public int getDataLength() {
        return this.length;
    }

    public DimensionRecord(DataReader reader) {
        this.version = reader.readInt();
        this.length = reader.readInt();
        this.offset = reader.readInt();
        this.count = reader.readInt();
        // The two 16-bit values are read as unsigned, so they stay within 0..65535 inside the int
        // fields.
        this.bitFlags = reader.readUnsignedShort();
        this.rowCount = reader.readUnsignedShort();
    }

    public int getVersion() {
        return this.version;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public DimensionRecord() {
    }

    @Override
    public short getTag() {
        return TYPE_CODE;
    }

    public int getCount() {
        return this.count;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(NullSafeString.unscramble((Object) ""));
        buffer.append(CompoundReader.l("")).append(getVersion()).append("\n");
        buffer.append(NullSafeString.unscramble((Object) "")).append(getDataLength()).append("\n");
        buffer.append(CompoundReader.l("")).append(getOffset()).append("\n");
        buffer.append(NullSafeString.unscramble((Object) "")).append(getCount()).append("\n");
        buffer.append(CompoundReader.l("")).append(HexDump.intToHex(this.bitFlags)).append("\n");
        buffer.append(NullSafeString.unscramble((Object) ""));
        return buffer.toString();
    }

    public boolean isFlag() {
        return FLAG_BITS.intersects(this.bitFlags);
    }

    @Override
    public int getBodyLength() {
        // Four 4-byte ints plus two 2-byte shorts give 16 + 4 = 20 bytes.
        return 20;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setFlag(boolean flag) {
        this.bitFlags = FLAG_BITS.apply(this.bitFlags, flag);
    }
}
