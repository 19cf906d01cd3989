package unnamed;

/**
 * Base of the formula tokens that refer to one cell under their own names: the row and the column (two bytes each;
 * the column's top two bits mark a relative row and a relative column). {@link #write}, {@link #getDescriptor} and
 * {@link #getTypeCode} stand for the token's writing, text and size.
 */
public abstract class CellRefToken extends Item2 {

    /**
     * Both flags sit in the top two bits of the column word. The low 14 bits hold the column, up
     * to 16383.
     */
    private static final int ROW_RELATIVE = 0x8000;
    private static final int COLUMN_RELATIVE = 0x4000;
    private static final int COLUMN_MASK = 0x3FFF;
    private int row;
    private int column;

    protected CellRefToken() {
    }

    protected CellRefToken(MethodSignature2 ref) {
        row = ref.getMethodIndex();
        // The owner index is masked to 14 bits so it cannot set a flag bit. The row is stored as
        // given.
        column = ref.getOwnerIndex() & COLUMN_MASK;
        // isAllOwners false marks the row relative, and isAllMethods false marks the column
        // relative. getName reverses this, so a clear bit means absolute.
        if (!ref.isAllOwners()) {
            column |= ROW_RELATIVE;
        }
        if (!ref.isAllMethods()) {
            column |= COLUMN_RELATIVE;
        }
    }

    protected final void readFrom(Input2 in) {
        // Both words are read unsigned, so the flag bits stay in column just as read.
        row = in.readUnsignedShort();
        column = in.readUnsignedShort();
    }

    protected final void writeName(DataSink out) {
        out.writeShortValue(row);
        out.writeShortValue(column);
    }

    /** The cell's reference as text, with {@code $} before an absolute row or column. */
    public final String getName() {
        // The flags are masked off before the column is formatted. A clear flag makes that part
        // absolute.
        return new MethodSignature2(row, column & COLUMN_MASK, (column & ROW_RELATIVE) == 0,
                (column & COLUMN_RELATIVE) == 0).formatAsString();
    }

    /** The operand class added to the code when the token is written. */
    protected final int getTypeOffset() {
        return getModeValue();
    }

    public abstract void write(DataSink out);

    public abstract String getDescriptor();

    public abstract int getTypeCode();

    @Override
    public final void writeTo(DataSink out) {
        write(out);
    }

    @Override
    public final String getName3() {
        return getDescriptor();
    }

    @Override
    public final int getSize() {
        return getTypeCode();
    }

    @Override
    public byte getOpcodeSize() {
        return MODE_NONE;
    }

    @Override
    public final boolean isTerminal() {
        return false;
    }
}
