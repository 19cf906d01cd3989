/*
 * Block carrying one 16-bit value under tag 64, read from a DataReader or set directly, and
 * written back as a two-byte body.
 */
package unnamed;

public final class SingleValueSegment extends SizedBlock {
	private short value;
	public static final short TAG = 64;

	public SingleValueSegment(DataReader in) {
		this.value = in.readShort();
	}

	@Override
	public int getBodyLength() {
		return 2;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(com.drew.metadata.file.nuL.l(""));
		// Integer.toHexString sign-extends the widened short, so a value of -1 prints as
		// "ffffffff".
		buffer.append(com.drew.metadata.file.nuL.l("")).append(Integer.toHexString(this.getValue())).append("\n");
		buffer.append(com.drew.metadata.file.nuL.l(""));
		return buffer.toString();
	}

	@Override
	public short getTag() {
		// Same value as TAG; keep the two in step.
		return 64;
	}

	@Override
	public void writeBody(DataSink out) {
		out.writeShortValue(this.getValue());
	}

	/**
	 * value stays 0 until setValue is called.
	 */
	public SingleValueSegment() {}

	public void setValue(short value) {
		this.value = value;
	}

	public short getValue() {
		return this.value;
	}
}
