/*
 * Writes bytes into a caller-supplied array, starting at a given index, without ever growing it; a
 * write that would pass the array's end throws IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class FixedByteArrayOutputStream extends OutputStream {

	private final byte[] buf;
	private int pos;

	public FixedByteArrayOutputStream(byte[] bufIn, int posIn) {
		buf = bufIn;
		pos = posIn;
	}

	public void write(int b) throws IOException {
		if (pos < buf.length) {
			buf[pos++] = ((byte) b);
		} else {
			throw new IOException(com.drew.imaging.png.AuX.l(""));
		}
	}

	public void write(byte[] bytes, int off, int len) throws IOException {
		// The whole block must fit, or nothing is copied and pos stays unchanged.
		if (pos + len <= buf.length) {
			System.arraycopy(bytes, off, buf, pos, len);
			pos += len;
		} else {
			throw new IOException(StreamMessages.decode(""));
		}
	}

}
