/*
 * Record whose body is six shorts, read and written in the same fixed order from first to sixth;
 * toString lists each field in hex on its own line.
 */
package unnamed;

public final class SixShortRecord extends SizedBlock {
	private short second;
	private short sixth;
	private short first;
	private short fifth;
	private short fourth;
	private short third;
	public static final short TYPE_CODE = 0x854;

	@Override
	public void writeBody(DataSink r) {
		// This order must match the reading constructor, or fields swap places when a parsed
		// record is written again.
		r.writeShortValue(first);
		r.writeShortValue(second);
		r.writeShortValue(third);
		r.writeShortValue(fourth);
		r.writeShortValue(fifth);
		r.writeShortValue(sixth);
	}

	@Override
	public short getTag() {
		return TYPE_CODE;
	}

	public SixShortRecord(DataReader dis) {
		first = dis.readShort();
		second = dis.readShort();
		third = dis.readShort();
		fourth = dis.readShort();
		fifth = dis.readShort();
		sixth = dis.readShort();
	}

	/** Returns the value of the body's length field. */
	@Override
	public int getBodyLength() {
		// Six 2-byte fields make 12 bytes, which must stay in step with writeBody and the reading
		// constructor.
		return 12;
	}

	/** {@inheritDoc} */
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();

		// Labels alternate between two text sources, each followed by one field in hex and a
		// newline.
		buf.append(com.drew.lang.aUX.l(""));
		buf.append(Brackets.decode(""))
				.append(HexDump.intToHex(first))
				.append('\n');
		buf.append(com.drew.lang.aUX.l(""))
				.append(HexDump.intToHex(second)).append('\n');
		buf.append(Brackets.decode(""))
				.append(HexDump.intToHex(third))
				.append('\n');
		buf.append(com.drew.lang.aUX.l(""))
				.append(HexDump.intToHex(fourth))
				.append('\n');
		buf.append(Brackets.decode(""))
				.append(HexDump.intToHex(fifth)).append('\n');
		buf.append(com.drew.lang.aUX.l(""))
				.append(HexDump.intToHex(sixth)).append('\n');
		buf.append(Brackets.decode(""));

		return buf.toString();
	}
}
