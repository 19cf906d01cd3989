/*
 * Output stream wrapper that passes single bytes through and splits 2- and 4-byte values by byte
 * order; any order value other than 77 is written little-endian.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes bytes and 2- and 4-byte values in a byte order (77 big-endian, 73 little-endian).
 */
public class TokenInput extends OutputStream {

	private final OutputStream out;
	private final int byteOrder;

	public TokenInput(OutputStream out, int byteOrder) {
		this.out = out;
		this.byteOrder = byteOrder;
	}

	public void write(int b) throws IOException {
		out.write(b);
	}

	public void writeShort(int value) throws IOException {
		if (byteOrder == 77) {
			out.write(value >> 8);
			out.write(value);
		} else {
			out.write(value);
			out.write(value >> 8);
		}
	}

	public void writeInt(int value) throws IOException {
		// For example, writeInt(0x12345678) gives 12 34 56 78 with order 77 and 78 56 34 12
		// otherwise; each write keeps only the low byte.
		if (byteOrder == 77) {
			writeShort(value >>> 16);
			writeShort(value);
		} else {
			writeShort(value);
			writeShort(value >>> 16);
		}
	}
}
