package unnamed;

/**
 * The record (id 545) of an array formula: the cell range it fills, its options and its formula.
 */
public final class Rule extends BoundedShape {
    public static final short TYPE_ID = 545;

    private int options;
    private int reserved;
    private ByteChunk formula;

    public Rule(DataReader in) {
        super(in);
        // The options, reserved word and formula are read in the order writeData writes them.
        options = in.readUShort();
        reserved = in.readInt();
        int tokenLength = in.readUShort();
        formula = ByteChunk.readFromLength(tokenLength, in, in.available());
    }

    /** Whether the cell at this row and column lies in the array's range. */
    public boolean matches(int row, int col) {
        // containsPoint takes the column first, so row and column swap places here.
        return containsPoint(col, row);
    }

    /** Whether the cell at this row and column is the first cell of the array's range. */
    public boolean matchesExactly(int row, int col) {
        return matchesPoint(col, row);
    }

    @Override
    public short getTag() {
        return TYPE_ID;
    }

    @Override
    public int getDataSize() {
        // 2 bytes of options plus 4 reserved bytes plus the formula with its length, matching
        // writeData.
        return 2 + 4 + formula.encodedLength();
    }

    @Override
    public void writeData(DataSink out) {
        out.writeShortValue(options);
        out.writeInt(reserved);
        formula.writeWithLength(out);
    }
}
