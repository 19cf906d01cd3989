package unnamed;

/**
 * The record (id 1212) of a shared formula: the cell range whose formulas share it and the formula.
 */
public final class MethodKey extends BoundedShape {
    public static final short TYPE_ID = 1212;

    private int reserved;
    private ByteChunk formula;

    public MethodKey(DataReader in) {
        super(in);
        reserved = in.readUShort();
        int tokenLength = in.readUShort();
        formula = ByteChunk.readFromLength(tokenLength, in, in.available());
    }

    /**
     * The shared formula as the cell at the given row and column holds it: the tokens that refer to cells by
     * offset (0x2C, 0x2D) become tokens that refer to the cells themselves (0x24, 0x25).
     */
    public ByteChunk getFormula(int row, int col) {
        int used = formula.getUsedLength();
        // This is the encoded length without its 2-byte length field: the tokens, then the tail.
        byte[] buf = new byte[formula.encodedLength() - 2];
        BoundedByteWriter out = new BoundedByteWriter(buf, 0, buf.length);
        formula.writeUsed(out);
        formula.writeTail(out);
        Item2[] tokens = formula.toParts();
        int pos = 0;
        for (int i = 0; i < tokens.length; i++) {
            if (tokens[i] instanceof CommaMarker) {
                // Subtracting 8 turns 0x2C into 0x24 and leaves the higher class bits alone, so
                // 0x4C becomes 0x44.
                buf[pos] -= 0x2C - 0x24;
                // Token layout: id byte, 2-byte row, then the 2-byte column field with its
                // relative flags.
                fixCell(buf, pos + 1, pos + 3, row, col);
            } else if (tokens[i] instanceof ConstantOp) {
                buf[pos] -= 0x2D - 0x25;
                // An area token holds the first and last row at +1 and +3, then the first and last
                // column at +5 and +7.
                fixCell(buf, pos + 1, pos + 5, row, col);
                fixCell(buf, pos + 3, pos + 7, row, col);
            }
            // pos advances by each token's size, so only token bytes are changed and the tail is
            // never changed.
            pos += tokens[i].getSize();
        }
        return ByteChunk.readFromLength(used, new ByteArrayInput(buf), buf.length);
    }

    // the column field holds the relative flags: bit 15 for the row, bit 14 for the column
    private static void fixCell(byte[] buf, int rowPos, int colPos, int row, int col) {
        int colField = ByteWriter.readShort(buf, colPos) & 0xFFFF;
        if ((colField & 0x8000) != 0) {
            // The row is added as 16 bits and written back low byte first. A stored 0xFFFF (-1)
            // with row 5 gives 4.
            int r = (ByteWriter.readShort(buf, rowPos) + row) & 0xFFFF;
            buf[rowPos] = (byte) r;
            buf[rowPos + 1] = (byte) (r >> 8);
        }
        if ((colField & 0x4000) != 0) {
            // The column is only the low byte and wraps at 256: offset 0xFE with col 3 gives 1.
            // The flag byte is never written.
            int c = ((colField & 0xFF) + col) & 0xFF;
            buf[colPos] = (byte) c;
        }
    }

    @Override
    public short getTag() {
        return TYPE_ID;
    }

    @Override
    public int getDataSize() {
        // 2 bytes for the reserved field plus the formula with its length field; the cell range is
        // sized by the superclass.
        return 2 + formula.encodedLength();
    }

    @Override
    public void writeData(DataSink out) {
        out.writeShortValue(reserved);
        formula.writeWithLength(out);
    }
}
