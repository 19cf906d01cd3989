/*
 * Adds no behavior to ByteSegment; the constructor passes the marker, magic, length bytes and data
 * straight to it.
 */
package unnamed;

public class ByteLookupTable extends ByteSegment {
	public ByteLookupTable(int marker, byte[] magic, byte[] lengthBytes, byte[] data) {
		super(marker, magic, lengthBytes, data);
	}
}
