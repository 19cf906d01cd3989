/*
 * Holds one fixed-size binary record: three short-sized fields (mode, scale, flags) followed by
 * three int counts. The Input2 constructor parses a record body after checking its length. write
 * emits the kind and length, then the same fields in the same order, and clone copies each field
 * into a new instance. The flags short also carries four switches, each read and written through
 * its own BitMask.
 */
package unnamed;

public final class PacketHeader extends PacketBase {
	/**
	 * ID_0 through ID_30 each hold their own number, and this class reports only ID_21B through
	 * getKind.
	 */
	public static final short ID_0 = 0x0000;
	public static final short ID_1 = 0x0001;
	public static final short ID_2 = 0x0002;
	public static final short ID_3 = 0x0003;
	public static final short ID_4 = 0x0004;
	public static final short ID_5 = 0x0005;
	public static final short ID_6 = 0x0006;
	public static final short ID_7 = 0x0007;
	public static final short ID_8 = 0x0008;
	public static final short ID_9 = 0x0009;
	public static final short ID_10 = 0x000A;
	public static final short ID_11 = 0x000B;
	public static final short ID_12 = 0x000C;
	public static final short ID_13 = 0x000D;
	public static final short ID_14 = 0x000E;
	public static final short ID_15 = 0x000F;
	public static final short ID_16 = 0x0010;
	public static final short ID_17 = 0x0011;
	public static final short ID_18 = 0x0012;
	public static final short ID_19 = 0x0013;
	public static final short ID_20 = 0x0014;
	public static final short ID_21 = 0x0015;
	/**
	 * Shares the value 0x0015 with ID_21, so comparing a kind against either constant gives the
	 * same result.
	 */
	public static final short ID_21B = 0x0015;
	public static final short ID_22 = 0x0016;
	public static final short ID_23 = 0x0017;
	public static final short ID_24 = 0x0018;
	public static final short ID_25 = 0x0019;
	public static final short ID_26 = 0x001A;
	public static final short ID_27 = 0x001B;
	public static final short ID_28 = 0x001C;
	public static final short ID_29 = 0x001D;
	public static final short ID_30 = 0x001E;

	private short mode;

	/**
	 * Kept as an int because the parser reads it with readUnsignedShort, so values 0 to 65535 stay
	 * non-negative.
	 */
	private int scale;

	/**
	 * Read and replaced as a whole through getFlags and setFlags, or one switch at a time through
	 * the mask accessors.
	 */
	private short flags;
	private int pageCount;
	private int rowCount;
	private int columnCount;

	/**
	 * One shared mask per switch, built once through Cache.get with 1, 16, 8192 and 16384. Each
	 * setter and tester pair uses only its own mask.
	 */
	private static final BitMask MASK_1 = Cache.get(1);
	private static final BitMask MASK_16 = Cache.get(16);
	private static final BitMask MASK_8192 = Cache.get(8192);
	private static final BitMask MASK_16384 = Cache.get(16384);

	@Override
	public Object clone() {
		PacketHeader copy = new PacketHeader();
		copy.mode = mode;
		copy.scale = scale;
		copy.flags = flags;
		copy.pageCount = pageCount;
		copy.rowCount = rowCount;
		copy.columnCount = columnCount;

		return copy;
	}

	public void setColumnCount(int value) {
		this.columnCount = value;
	}

	public void setFlags(short value) {
		this.flags = value;
	}

	/**
	 * Always reports ID_21B, the kind that write puts first.
	 */
	public short getKind() {
		return ID_21B;
	}

	/**
	 * Passes the current flags and the boolean to the mask's applyShort and stores the returned
	 * short as the whole flags field. The other three mask setters work the same way.
	 */
	public void setMask1(boolean value) {
		this.flags = MASK_1.applyShort(this.flags, value);
	}

	public void setPageCount(int value) {
		this.pageCount = value;
	}

	public void setMask8192(boolean value) {
		this.flags = MASK_8192.applyShort(this.flags, value);
	}

	public void setMode(short value) {
		this.mode = value;
	}

	public void setRowCount(int value) {
		this.rowCount = value;
	}

	/**
	 * Output order must match the Input2 constructor (kind, length, mode, scale, flags, then the
	 * three ints), so changing one side alone breaks reading back.
	 */
	@Override
	public void write(DataSink w) {
		w.writeShortValue(getKind());
		// The length written is the body size only: 18 bytes for three 2-byte fields and three
		// 4-byte ints, not counting the kind and length.
		w.writeShortValue(getDataSize());

		w.writeShortValue(mode);
		w.writeShortValue(scale);
		w.writeShortValue(flags);

		w.writeInt(pageCount);
		w.writeInt(rowCount);
		w.writeInt(columnCount);
	}

	public int getRowCount() {
		return rowCount;
	}

	/**
	 * Answers with the mask's intersects check against the current flags. The other three testers
	 * follow the same pattern.
	 */
	public boolean isMask1() {
		return MASK_1.intersects(flags);
	}

	public boolean isMask8192() {
		return MASK_8192.intersects(flags);
	}

	public int getPageCount() {
		return pageCount;
	}

	public boolean isMask16() {
		return MASK_16.intersects(flags);
	}

	public void setScale(int value) {
		this.scale = value;
	}

	public int getColumnCount() {
		return columnCount;
	}

	public short getMode() {
		return mode;
	}

	@Override
	public String toString() {
		// Builds a multi-line dump in which each numeric field appears in hex through
		// HexDump.shortToHex and then in decimal. Each switch appears as true or false followed by
		// a newline, with system property values placed between the fields.
		StringBuffer result = new StringBuffer();

		result.append(StringDecoder.decode(""));

		result.append(LabelDecoder.decode("")).append(StringDecoder.decode("")).append(HexDump.shortToHex(getMode()))
				.append(LabelDecoder.decode("")).append(getMode()).append(StringDecoder.decode(""));
		result.append(System.getProperty(LabelDecoder.decode("")));
		result.append(StringDecoder.decode("")).append(LabelDecoder.decode("")).append(HexDump.shortToHex(getScale()))
				.append(StringDecoder.decode("")).append(getScale()).append(LabelDecoder.decode(""));
		result.append(System.getProperty(StringDecoder.decode("")));

		result.append(LabelDecoder.decode("")).append(StringDecoder.decode("")).append(HexDump.shortToHex(getFlags()))
				.append(LabelDecoder.decode("")).append(getFlags()).append(StringDecoder.decode(""));
		result.append(System.getProperty(LabelDecoder.decode("")));

		result.append(StringDecoder.decode("")).append(isMask1()).append('\n');
		result.append(LabelDecoder.decode("")).append(isMask16()).append('\n');
		result.append(StringDecoder.decode("")).append(isMask8192()).append('\n');
		result.append(LabelDecoder.decode("")).append(isMask16384()).append('\n');

		result.append(StringDecoder.decode("")).append(LabelDecoder.decode("")).append(HexDump.shortToHex(getPageCount()))
				.append(StringDecoder.decode("")).append(getPageCount()).append(LabelDecoder.decode(""));
		result.append(System.getProperty(StringDecoder.decode("")));
		result.append(LabelDecoder.decode("")).append(StringDecoder.decode("")).append(HexDump.shortToHex(getRowCount()))
				.append(LabelDecoder.decode("")).append(getRowCount()).append(StringDecoder.decode(""));
		result.append(System.getProperty(LabelDecoder.decode("")));
		result.append(StringDecoder.decode("")).append(LabelDecoder.decode("")).append(HexDump.shortToHex(getColumnCount()))
				.append(StringDecoder.decode("")).append(getColumnCount()).append(LabelDecoder.decode(""));
		result.append(System.getProperty(StringDecoder.decode("")));

		result.append(LabelDecoder.decode(""));

		return result.toString();
	}

	public void setMask16384(boolean value) {
		this.flags = MASK_16384.applyShort(this.flags, value);
	}

	public boolean isMask16384() {
		return MASK_16384.intersects(flags);
	}

	public int getScale() {
		return scale;
	}

	public PacketHeader() {
	}

	@Override
	public int getDataSize() {
		return 0x12;
	}

	public void setMask16(boolean value) {
		this.flags = MASK_16.applyShort(this.flags, value);
	}

	public short getFlags() {
		return flags;
	}

	/**
	 * Parses a body whose length the caller already read. Any size other than 18 throws
	 * FormatException before anything is read from r.
	 */
	public PacketHeader(Input2 r, int size) {
		if (size != getDataSize()) {
			throw new FormatException(StringDecoder.decode("") + size + LabelDecoder.decode(""));
		}

		// Fields are read in the order write emits them, with mode and flags as signed shorts and
		// scale unsigned.
		this.mode = r.readShort();
		this.scale = r.readUnsignedShort();
		this.flags = r.readShort();

		this.pageCount = r.readInt();
		this.rowCount = r.readInt();
		this.columnCount = r.readInt();
	}
}
