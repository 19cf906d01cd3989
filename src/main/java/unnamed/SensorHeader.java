/*
 * Holds a fixed-size header record of four ints, two bytes and a short of flags. It is read from a
 * DataReader and written to a DataSink in the same field order. Each boolean accessor tests or
 * updates the flags short through one of six cached BitMask values, so the flag setters change
 * only flags. clone copies every field into a new instance. toString prints each numeric field in
 * hex and decimal, then every flag as a boolean.
 */
package unnamed;

public final class SensorHeader extends SizedBlock {
    public final static short TYPE_ID = 4117;
    private int width;
    /**
     * The masks are static and fetched once from Cache; each one pairs with a single is/set
     * accessor below.
     */
    private static final BitMask visibleMask = Cache.get(2);
    public static final byte KIND_TWO = 2;
    private int depth;
    private byte mode;
    private static final BitMask readOnlyMask = Cache.get(16);
    public static final byte CODE_SEVEN = 7;
    public static final byte KIND_ZERO = 0;
    /**
     * Packed boolean state, written as one two-byte value after mode and level.
     */
    private short flags;
    public static final byte KIND_FOUR = 4;
    private byte level;
    public static final byte CODE_TWO = 2;
    public static final byte CODE_ZERO = 0;
    private int height;
    private static final BitMask activeMask = Cache.get(1);
    private static final BitMask hiddenMask = Cache.get(8);
    private static final BitMask archivedMask = Cache.get(32);
    private int offset;
    private static final BitMask lockedMask = Cache.get(4);
    public static final byte CODE_ONE = 1;
    /**
     * Shares the value 1 with CODE_ONE, so the two cannot be told apart by comparison.
     */
    public static final byte CODE_ONE_ALT = 1;
    public static final byte KIND_THREE = 3;

    public boolean isActive() {
        return activeMask.intersects(flags);
    }

    @Override
    public short getTag() {
        return SensorHeader.TYPE_ID;
    }

    public int getWidth() {
        return width;
    }

    public boolean isLocked() {
        return lockedMask.intersects(flags);
    }

    public byte getLevel() {
        return level;
    }

    public boolean isVisible() {
        return visibleMask.intersects(flags);

    }

    @Override
    public int getBodyLength() {
        // 4 ints at 4 bytes (16) plus mode and level at 1 byte each (2) plus flags at 2 bytes
        // gives 20, matching writeBody.
        return 20;
    }

    public void setReadOnly(boolean readOnly) {
        // applyShort returns a new flags value, and it must be stored back because flags is a
        // primitive.
        flags = readOnlyMask.applyShort(flags, readOnly);
    }

    public int getOffset() {
        return offset;
    }

    public void setLevel(byte level) {
        this.level = level;
    }

    @Override
    public void writeBody(DataSink sink) {
        // This order must match the DataReader constructor exactly, or a round trip would shift
        // every later field.
        sink.writeInt(width);
        sink.writeInt(height);
        sink.writeInt(depth);
        sink.writeInt(offset);
        sink.writeByteValue(mode);
        sink.writeByteValue(level);
        sink.writeShortValue(flags);
    }

    public boolean isArchived() {
        return archivedMask.intersects(flags);
    }

    @Override
    public Object clone() {
        // Copies through the no-argument constructor rather than super.clone, so only the seven
        // fields listed here are copied; a new field must be added here as well.
        SensorHeader copy = new SensorHeader();
        copy.width = width;
        copy.height = height;
        copy.depth = depth;
        copy.offset = offset;
        copy.mode = mode;
        copy.level = level;
        copy.flags = flags;
        return copy;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getDepth() {
        return depth;
    }

    public void setHidden(boolean hidden) {
        flags = hiddenMask.applyShort(flags, hidden);
    }

    public void setLocked(boolean locked) {
        flags = lockedMask.applyShort(flags, locked);
    }

    public void setFlags(short flags) {
        this.flags = flags;
    }

    @Override
    public String toString() {
        // Labels and separators come from text lookups and a system property, and each number goes
        // through HexDump at its own width: int, byte or short.
        StringBuffer builder = new StringBuffer();
        builder.append(Labels.text(""));
        builder.append(CodedException.unscramble("")).append(Labels.text("")).append(HexDump.intToHex(getWidth())).append(CodedException.unscramble("")).append(getWidth()).append(Labels.text(""));
        builder.append(System.getProperty(CodedException.unscramble("")));
        builder.append(Labels.text("")).append(CodedException.unscramble("")).append(HexDump.intToHex(getHeight())).append(Labels.text("")).append(getHeight()).append(CodedException.unscramble(""));
        builder.append(System.getProperty(Labels.text("")));
        builder.append(CodedException.unscramble("")).append(Labels.text("")).append(HexDump.intToHex(getDepth())).append(CodedException.unscramble("")).append(getDepth()).append(Labels.text(""));
        builder.append(System.getProperty(CodedException.unscramble("")));
        builder.append(Labels.text("")).append(CodedException.unscramble("")).append(HexDump.intToHex(getOffset())).append(Labels.text("")).append(getOffset()).append(CodedException.unscramble(""));
        builder.append(System.getProperty(Labels.text("")));
        builder.append(CodedException.unscramble("")).append(Labels.text("")).append(HexDump.byteToHex(getMode())).append(CodedException.unscramble("")).append(getMode()).append(Labels.text(""));
        builder.append(System.getProperty(CodedException.unscramble("")));
        builder.append(Labels.text("")).append(CodedException.unscramble("")).append(HexDump.byteToHex(getLevel())).append(Labels.text("")).append(getLevel()).append(CodedException.unscramble(""));
        builder.append(System.getProperty(Labels.text("")));
        builder.append(CodedException.unscramble("")).append(Labels.text("")).append(HexDump.shortToHex(getFlags())).append(CodedException.unscramble("")).append(getFlags()).append(Labels.text(""));
        builder.append(System.getProperty(CodedException.unscramble("")));
        // The six flags follow the numeric fields as booleans, one per line.
        builder.append(Labels.text("")).append(isActive()).append('\n');
        builder.append(CodedException.unscramble("")).append(isVisible()).append('\n');
        builder.append(Labels.text("")).append(isLocked()).append('\n');
        builder.append(CodedException.unscramble("")).append(isHidden()).append('\n');
        builder.append(Labels.text("")).append(isReadOnly()).append('\n');
        builder.append(CodedException.unscramble("")).append(isArchived()).append('\n');
        builder.append(Labels.text(""));
        return builder.toString();
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public boolean isHidden() {
        return hiddenMask.intersects(flags);
    }

    public short getFlags() {
        return flags;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public void setArchived(boolean archived) {
        this.flags = archivedMask.applyShort(flags, archived);
    }

    public void setActive(boolean active) {
        flags = activeMask.applyShort(flags, active);
    }

    public void setVisible(boolean visible) {
        flags = visibleMask.applyShort(flags, visible);
    }

    public boolean isReadOnly() {
        return readOnlyMask.intersects(flags);
    }

    public byte getMode() {
        return this.mode;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    /**
     * Reads the seven fields sequentially in writeBody's order, starting at the reader's current
     * position.
     */
    public SensorHeader(DataReader reader) {
        width = reader.readInt();
        height = reader.readInt();
        depth = reader.readInt();
        offset = reader.readInt();
        mode = reader.readByte();
        level = reader.readByte();
        flags = reader.readShort();
    }

    /**
     * Leaves every field at zero, including flags, until the setters are called.
     */
    public SensorHeader() {
    }

}
