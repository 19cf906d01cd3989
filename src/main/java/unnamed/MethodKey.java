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

    @Override
    public short getTag() {
        return TYPE_ID;
    }

    @Override
    public int getDataSize() {
        return 2 + formula.encodedLength();
    }

    @Override
    public void writeData(DataSink out) {
        out.writeShortValue(reserved);
        formula.writeWithLength(out);
    }
}
