package unnamed;

/**
 * The record (id 566) of a data table: the cell range it fills, its option flags and the row and column of its
 * input cells.
 */
public final class Matcher3 extends BoundedShape {
    public static final short TYPE_ID = 566;

    private int flags;
    private int reserved;
    private int rowInputRow;
    private int colInputRow;
    private int rowInputCol;
    private int colInputCol;

    public Matcher3(DataReader in) {
        super(in);
        // Fields are read in the order writeData writes them; keep the two in step.
        flags = in.readUByte();
        reserved = in.readUByte();
        rowInputRow = in.readUShort();
        colInputRow = in.readUShort();
        rowInputCol = in.readUShort();
        colInputCol = in.readUShort();
    }

    /** Whether the cell at this row and column lies in the table's range. */
    public boolean matches(int row, int col) {
        // containsPoint takes the column first, so the arguments are swapped.
        return containsPoint(col, row);
    }

    @Override
    public short getTag() {
        return TYPE_ID;
    }

    @Override
    public int getDataSize() {
        // 2 + 4 * 2 = 10 bytes: two one-byte fields and four two-byte fields.
        return 2 + 4 * 2;
    }

    @Override
    public void writeData(DataSink out) {
        out.writeByteValue(flags);
        out.writeByteValue(reserved);
        out.writeShortValue(rowInputRow);
        out.writeShortValue(colInputRow);
        out.writeShortValue(rowInputCol);
        out.writeShortValue(colInputCol);
    }
}
