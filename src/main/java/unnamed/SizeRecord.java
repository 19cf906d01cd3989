/*
 * An immutable 8-byte record of width, height and depth. It is read from an Input2 and written to
 * a DataSink in that order, and describe gives a hex text form.
 */
package unnamed;

public final class SizeRecord {
    private final int width;
    private final int depth;
    private final int height;
    /**
     * Two 2-byte shorts plus one 4-byte int make 8 bytes.
     */
    public static final int SIZE = 8;

    public void write(DataSink writer) {
        // The wire order is width, height, depth, which differs from the field declaration order.
        // The reading constructor must match this order.
        writer.writeShortValue(this.width);
        writer.writeShortValue(this.height);
        writer.writeInt(this.depth);
    }

    public SizeRecord(Input2 reader) {
        this.width = reader.readShort();
        this.height = reader.readShort();
        this.depth = reader.readInt();
    }

    public String describe() {
        StringBuffer buffer = new StringBuffer(32);

        buffer.append(Utf8Fixer.unscramble(""));
        buffer.append(HexDump.intToHex(this.width));
        buffer.append(LineWriter.unscramble((Object) ""));
        buffer.append(HexDump.intToHex(this.height));
        buffer.append(Utf8Fixer.unscramble(""));
        buffer.append(HexDump.intToHex(this.depth));

        return buffer.toString();
    }
}
