/*
 * Builds a 32-bit integer from four successive stream bytes and fails with a ConfigException when
 * the stream ends first; read simply calls readInt.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads 4-byte values from a stream in a given byte order (77 big-endian, 73 little-endian).
 */
public class StreamParser {

	private final InputStream in;
	private final int byteOrder;

	public StreamParser(InputStream in, int byteOrder) {
		this.in = in;
		this.byteOrder = byteOrder;
	}

	public int readInt(String name, String message) throws ConfigException, IOException {
		int b0 = in.read();
		int b1 = in.read();
		int b2 = in.read();
		int b3 = in.read();
		// InputStream.read returns -1 only at end of stream, so a negative OR means at least one
		// byte was missing.
		if ((b0 | b1 | b2 | b3) < 0) {
			throw new ConfigException(message);
		}
		if (byteOrder == 77) {
			return (b0 << 24) | (b1 << 16) | (b2 << 8) | b3;
		}
		// Any order other than 77 is treated as little-endian.
		return (b3 << 24) | (b2 << 16) | (b1 << 8) | b0;
	}

	public int read(String name, String message) throws ConfigException, IOException {
		return readInt(name, message);
	}
}
