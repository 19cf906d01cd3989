/*
 * Fixed eight-byte block with tag 449 that holds a width and a flags word. The reading constructor
 * and writeBody share one layout: marker short, width short, flags int.
 */
package unnamed;

public final class MarkerSegment extends SizedBlock {
	public static final short MARKER_CODE = 449;
	private final int flags;
	private final int width;

	@Override
	public int getBodyLength() {
		// 2 bytes of marker, 2 of width and 4 of flags make 8, matching writeBody.
		return 8;
	}

	@Override
	public void writeBody(DataSink out) {
		out.writeShortValue(MARKER_CODE);
		out.writeShortValue(this.width);
		out.writeInt(this.flags);
	}

	public boolean isValid() {
		return true;
	}

	@Override
	public short getTag() {
		return MARKER_CODE;
	}

	public MarkerSegment(DataReader in) {
		// Skips the leading marker short that writeBody emits as MARKER_CODE, so writing and then
		// reading round-trips width and flags.
		in.readUnsignedShort();
		this.width = in.readUnsignedShort();
		this.flags = in.readInt();
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(StringKeyFactory.decodeString(""));
		buffer.append(StringLookupB.decode("")).append(HexDump.intToHex(this.width)).append("\n");
		buffer.append(StringKeyFactory.decodeString("")).append(HexDump.intToHex(this.flags)).append("\n");
		buffer.append(StringLookupB.decode(""));
		return buffer.toString();
	}
}
