/*
 * A block with tag 0x0161 that holds one int, read from a DataReader or derived from a boolean
 * through the shared BitMask from Cache.get(1). The body is written as a 2-byte short, and isSet
 * tests the value against the same mask.
 */
package unnamed;

public final class TaggedInt extends SizedBlock {
     private static final BitMask TABLE = Cache.get(1);

    private int value;

    private TaggedInt(int b) {
        this.value = b;
    }

    public TaggedInt(boolean data) {
        this(0);
        value = TABLE.apply(0, data);
    }

    public TaggedInt(DataReader reader) {
        this(reader.readInt());
    }

    @Override
    public int getBodyLength() {
        return 2;
    }

    @Override
    public short getTag() {
        return TAG_TYPE;
    }

    @Override
    public void writeBody(DataSink sink) {
        // getBodyLength reports 2 to match this short write, so the two must change together.
        sink.writeShortValue(value);
    }
    
    public static final short TAG_TYPE = 0x0161;

    public boolean isSet() {
        return TABLE.intersects(value);
    }
    
    @Override
    public String toString() {
        StringBuffer b = new StringBuffer();
        b.append(Strings.decode(""));
        b.append(Messages4.decode((Object) "")).append(HexDump.intToHex(value)).append("\n");
        b.append(Strings.decode(""));
        return b.toString();
    }
}
