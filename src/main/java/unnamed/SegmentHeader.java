/*
 * Holds a fixed-size record of three shorts, and the reading constructor, writeBody and clone all
 * handle width, height and flags in that same order. Four boolean views test and change parts of
 * the flags short through shared BitMask objects, and toString renders every field and flag for
 * display.
 */
package unnamed;

// Record with tag 4119: two shorts (width, height) followed by a short of flags.
public final class SegmentHeader extends SizedBlock
{
    /**
     * Same value that getTag returns.
     */
    public static final short marker = 4119;
    private short width;
    private short height;
    private short flags;
    /**
     * Each mask is fetched from Cache once, when the class is initialised, and is shared by all
     * instances.
     */
    private static final BitMask flagA;
    private static final BitMask flagB;
    private static final BitMask flagC;
    private static final BitMask flagD;

    @Override
    public int getBodyLength() {
        // Three shorts of two bytes each.
        return 6;
    }

    public void setFlags(final short flags) {
        this.flags = flags;
    }

    public short getWidth() {
        return this.width;
    }

    @Override
    public void writeBody(final DataSink dataSink) {
        // The order must match the reading constructor so that a written record reads back
        // unchanged.
        dataSink.writeShortValue(this.width);
        dataSink.writeShortValue(this.height);
        dataSink.writeShortValue(this.flags);
    }

    public boolean isFlagB() {
        // Each isFlag method reports whether its mask intersects the current flags short.
        return SegmentHeader.flagB.intersects(this.flags);
    }

    public short getFlags() {
        return this.flags;
    }

    @Override
    public Object clone() {
        // Builds the copy directly rather than through super.clone, copying only these three
        // shorts.
        final SegmentHeader segmentHeader = new SegmentHeader();
        segmentHeader.width = this.width;
        segmentHeader.height = this.height;
        segmentHeader.flags = this.flags;
        return segmentHeader;
    }

    public void setFlagB(final boolean b) {
        // Each flag setter replaces flags with what applyShort returns for the current flags and
        // the given boolean.
        this.flags = SegmentHeader.flagB.applyShort(this.flags, b);
    }

    public SegmentHeader(final DataReader dataReader) {
        // Reads the three shorts in the same order that writeBody writes them.
        this.width = dataReader.readShort();
        this.height = dataReader.readShort();
        this.flags = dataReader.readShort();
    }

    public boolean isFlagA() {
        return SegmentHeader.flagA.intersects(this.flags);
    }

    @Override
    public short getTag() {
        return 4119;
    }

    public boolean isFlagD() {
        return SegmentHeader.flagD.intersects(this.flags);
    }

    public boolean isFlagC() {
        return SegmentHeader.flagC.intersects(this.flags);
    }

    public short getHeight() {
        return this.height;
    }

    public void setFlagD(final boolean b) {
        this.flags = SegmentHeader.flagD.applyShort(this.flags, b);
    }

    public void setWidth(final short width) {
        this.width = width;
    }

    public void setFlagC(final boolean b) {
        this.flags = SegmentHeader.flagC.applyShort(this.flags, b);
    }

    /**
     * Leaves width, height and flags at 0.
     */
    public SegmentHeader() {
    }

    public void setFlagA(final boolean b) {
        this.flags = SegmentHeader.flagA.applyShort(this.flags, b);
    }

    public void setHeight(final short height) {
        this.height = height;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append(LabelText.decode(""));
        // Width, height and flags are each shown in hex through HexDump.shortToHex and also in
        // decimal.
        sb.append(com.drew.metadata.nUl.l("")).append(LabelText.decode("")).append(HexDump.shortToHex(this.getWidth())).append(com.drew.metadata.nUl.l("")).append(this.getWidth()).append(LabelText.decode(""));
        // Line breaks between the value lines come from a system property, while the flag lines
        // end with '\n'.
        sb.append(System.getProperty(com.drew.metadata.nUl.l("")));
        sb.append(LabelText.decode("")).append(com.drew.metadata.nUl.l("")).append(HexDump.shortToHex(this.getHeight())).append(LabelText.decode("")).append(this.getHeight()).append(com.drew.metadata.nUl.l(""));
        sb.append(System.getProperty(LabelText.decode("")));
        sb.append(com.drew.metadata.nUl.l("")).append(LabelText.decode("")).append(HexDump.shortToHex(this.getFlags())).append(com.drew.metadata.nUl.l("")).append(this.getFlags()).append(LabelText.decode(""));
        sb.append(System.getProperty(com.drew.metadata.nUl.l("")));
        // Flags are listed in the order C, A, B, D.
        sb.append(LabelText.decode("")).append(this.isFlagC()).append('\n');
        sb.append(com.drew.metadata.nUl.l("")).append(this.isFlagA()).append('\n');
        sb.append(LabelText.decode("")).append(this.isFlagB()).append('\n');
        sb.append(com.drew.metadata.nUl.l("")).append(this.isFlagD()).append('\n');
        sb.append(LabelText.decode(""));
        return sb.toString();
    }

    static {
        flagA = Cache.get(2);
        flagB = Cache.get(4);
        flagC = Cache.get(1);
        flagD = Cache.get(8);
    }
}
