package unnamed;

/**
 * A record of one cell's value: the cell's row, column and style index (three shorts), then the value, which
 * each kind of cell record reads and writes itself.
 */
public abstract class SerializableValue extends SizedBlock {

    private int row;
    private int column;
    private int styleIndex;

    protected SerializableValue() {
    }

    protected SerializableValue(DataReader in) {
        // Read unsigned, so 0 to 65535, in the same order writeBody writes them.
        row = in.readUShort();
        column = in.readUShort();
        styleIndex = in.readUShort();
    }

    /** The record's id. */
    public abstract short getTypeCode();

    /** The record's name, as its text form shows it. */
    public abstract String getName();

    /** The size of the value, after the row, column and style index. */
    public abstract int getSize();

    /** Appends the value to the record's text form. */
    public abstract void describe(StringBuilder sb);

    /** Writes the value. */
    public abstract void writeTo(DataSink out);

    /**
     * Final, so the tag always comes from getTypeCode.
     */
    @Override
    public final short getTag() {
        return getTypeCode();
    }

    @Override
    public final int getBodyLength() {
        // 6 counts the three 2-byte fields before the value: an 8-byte value gives 14.
        return 6 + getSize();
    }

    @Override
    public final void writeBody(DataSink out) {
        // Row, column, style, in the constructor's read order; the value follows.
        out.writeShortValue(row);
        out.writeShortValue(column);
        out.writeShortValue(styleIndex);
        writeTo(out);
    }

    /** Copies the row, column and style index into the other record. */
    protected final void copyBaseTo(SerializableValue other) {
        other.row = row;
        other.column = column;
        other.styleIndex = styleIndex;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('[').append(getName()).append("] ").append(row).append(' ').append(column).append(' ')
                .append(styleIndex).append(' ');
        describe(sb);
        return sb.toString();
    }
}
