/*
 * ByteData whose format text is a decoded prefix, then the byte array's length, then a decoded
 * suffix. The concise flag is ignored.
 */
package unnamed;

public class SizedByteData extends ByteData {

	public SizedByteData(int length, int offset, byte[] data) {
		super(length, offset, data);
	}

	@Override
    public String format(boolean concise) {
		return TokenException.decode((Object) "") + data.length +
StringTableE.decode("");
	}
}
