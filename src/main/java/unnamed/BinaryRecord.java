package unnamed;

/**
 * A record read from a block of bytes.
 */
public class BinaryRecord extends TagBase {

	/**
	 * Kept as given, not copied; changes to the array show here.
	 */
	public final byte[] bytes;

	public BinaryRecord(byte[] bytes) {
		this.bytes = bytes;
	}
}
