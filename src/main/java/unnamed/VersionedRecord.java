/*
 * Block holding one int count under tag TYPE_CODE, built from a reader or from a value. Its body
 * is written as a single short, so getBodyLength returns 2 to match.
 */
package unnamed;

public final class VersionedRecord extends SizedBlock {
    private final int count;

    public VersionedRecord(DataReader inStream) {
        count = inStream.readInt();
    }
    public VersionedRecord(int value) {
        count = value;
    }
    @Override
    public void writeBody(DataSink outStream) {
        outStream.writeShortValue(count);
    }

    @Override
    public short getTag() {
        return TYPE_CODE;
    }

    /**
     * Shows the count in hex, followed by a newline, between fixed text lines.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(MathUtils.decodeString(""));
        sb.append(LineWriter.unscramble((Object) ""))
                .append(HexDump.intToHex(count))
                .append("\n");
        sb.append(MathUtils.decodeString(""));
        return sb.toString();
    }

    @Override
    public int getBodyLength() {
        return 2;
    }
    public static final int LIMIT = 0x00004b0;
    public static final short TYPE_CODE = 0x0e1;
}
