package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * A byte array output stream that hands out its bytes.
 */
public class ByteArrayOutput extends ByteArrayOutputStream {

	public ByteArrayOutput(int initialSize) {
		super(initialSize);
	}

	public byte[] getBytes() {
		// Returns a copy of the bytes written so far; later writes don't change it.
		return toByteArray();
	}
}
