/*
 * A block with tag TYPE_ID whose body is a single zero short, reported as 2 bytes long.
 */
package unnamed;

public final class ZeroValueBlock extends SizedBlock {

	public static final short TYPE_ID = 0x5E;

	public ZeroValueBlock() {
		super();
	}

	/**
	 * Reads only the header id from reader; the body is not read.
	 */
	public ZeroValueBlock(DataReader reader) {
		reader.readHeaderId();
	}

	@Override
	public int getBodyLength() {
		return 2;
	}

	@Override
	public short getTag() {
		return TYPE_ID;
	}

	@Override
	public void writeBody(DataSink sink) {
		// Always writes 0, matching the 2-byte length from getBodyLength.
		sink.writeShortValue(0);
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(BlockLabels.l(""));
		sb.append(StringKeyFactory.l(""));
		return sb.toString();
	}

	public static int defaultLength() {
		return 6;
	}
}
