/*
 * Serves an in-memory byte array as an image source: new streams, checked slices, its length and
 * copies.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The bytes of an image held in memory.
 */
public class ByteArrayImageSource extends NamedStreamSource {

	private final byte[] bytes;

	public ByteArrayImageSource(byte[] bytes) {
		super(null);
		this.bytes = bytes;
	}

	public InputStream openStream() throws IOException {
		return new ByteArrayInputStream(bytes);
	}

	/**
	 * Copies number bytes from start into a new array; negative arguments or a range past the end
	 * raise IOException, e.g. start 4, number 8 needs 12 bytes.
	 */
	public byte[] getBytes(int start, int number) throws IOException {
		if (start < 0 || number < 0 || start + number > bytes.length) {
			throw new IOException("" + start + "" + number + "" + bytes.length);
		}
		byte[] result = new byte[number];
		System.arraycopy(bytes, start, result, 0, number);
		return result;
	}

	public long getLength() throws IOException {
		return bytes.length;
	}

	public byte[] readAllBytes() throws IOException {
		return bytes.clone();
	}

	public String getDescription() {
		return "";
	}
}
