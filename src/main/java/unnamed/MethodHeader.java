/*
 * Reads and writes one formula cell record. The reading constructor takes the fields in the same
 * order and widths that writeBody writes them, and getBodyLength adds up those widths. The formula
 * tokens travel with a two-byte length prefix.
 */
package unnamed;

/**
 * The record (id 6) of a formula cell: row, column, style index, cached result, option flags and the formula.
 */
public final class MethodHeader extends SizedBlock {
    public static final short TYPE_ID = 6;

    /**
     * Bit 3 of the option flags marks the formula as shared; isShared and setShared test and
     * change only this bit.
     */
    private static final int SHARED_FORMULA = 0x0008;

    private int row;
    private short column;
    private short styleIndex;
    private long resultBits;
    private int options;
    private int reserved;
    private ByteChunk formula;

    public MethodHeader() {
        // A new record gets a formula chunk, so getBodyLength and writeBody have one to measure
        // and write.
        formula = ByteChunk.concat(Item2.EMPTY);
    }

    public MethodHeader(DataReader in) {
        row = in.readUShort();
        column = in.readShort();
        styleIndex = in.readShort();
        resultBits = in.readLong();
        options = in.readUShort();
        reserved = in.readInt();
        int tokenLength = in.readUShort();
        // The formula takes the token length read just before and the bytes still available in the
        // input.
        formula = ByteChunk.readFromLength(tokenLength, in, in.available());
    }

    /** @return the row of the cell */
    public int getOwner() {
        return row;
    }

    /** @return the column of the cell */
    public int getDescriptor() {
        return column;
    }

    public void setIndex(int row) {
        this.row = row;
    }

    public void setWidth(short column) {
        this.column = column;
    }

    public ByteChunk getLayout() {
        return formula;
    }

    public void setLayout(ByteChunk formula) {
        this.formula = formula;
    }

    public boolean isShared() {
        return (options & SHARED_FORMULA) != 0;
    }

    public void setShared(boolean shared) {
        options = shared ? options | SHARED_FORMULA : options & ~SHARED_FORMULA;
    }

    @Override
    public short getTag() {
        return TYPE_ID;
    }

    @Override
    public int getBodyLength() {
        // Row, column, style index and options take two bytes each, the result eight and the
        // reserved field four, so the fixed part is 20 bytes before the formula's encoded length.
        return 2 + 2 + 2 + 8 + 2 + 4 + formula.encodedLength();
    }

    @Override
    public void writeBody(DataSink out) {
        out.writeShortValue(row);
        out.writeShortValue(column);
        out.writeShortValue(styleIndex);
        out.writeLong(resultBits);
        out.writeShortValue(options);
        out.writeInt(reserved);
        formula.writeWithLength(out);
    }
}
