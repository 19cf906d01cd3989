package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;

/**
 * Reads and writes the binary fields of image files in a chosen byte order
 * (77, 'M', for big-endian; 73, 'I', for little-endian).
 */
public class TagBase {

	/** Start-of-image marker that opens a JPEG file. */
	public final byte[] startMarker = JpegSignatures.SOI;
	/**
	 * Same array object as startMarker; writing an element through any of these fields changes
	 * them all.
	 */
	public final byte[] headerBytes = JpegSignatures.SOI;
	public final byte[] imageHeader = JpegSignatures.SOI;
	/** Opens an EXIF APP1 segment. */
	public final byte[] metadataHeader = JpegSignatures.EXIF_IDENTIFIER;
	/** Opens an XMP APP1 segment. */
	public static final byte[] COMMENT_MARKER = JpegSignatures.XMP_IDENTIFIER;

	protected boolean debug = false;
	/**
	 * 77 means big-endian; any other value reads and writes little-endian.
	 */
	private int byteOrder = 77;

	public TagBase() {
	}

	public TagBase(int byteOrder) {
		this.byteOrder = byteOrder;
	}

	public void setByteOrder(int byteOrder) {
		this.byteOrder = byteOrder;
	}

	public void setFormat(int byteOrder) {
		setByteOrder(byteOrder);
	}

	public void setTypeCode(int byteOrder) {
		setByteOrder(byteOrder);
	}

	public int getByteOrder() {
		return byteOrder;
	}

	public int readByteOrder() {
		return byteOrder;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public void setActive(boolean debug) {
		setDebug(debug);
	}

	public static boolean hasSignature(byte[] bytes, byte[] signature) {
		// Null or too-short input gives false; an empty signature matches any non-null array.
		if (bytes == null || bytes.length < signature.length) {
			return false;
		}
		for (int i = 0; i < signature.length; i++) {
			if (bytes[i] != signature[i]) {
				return false;
			}
		}
		return true;
	}

	/** The two bytes of a 16-bit value in the given byte order. */
	public static byte[] encode(int value, int byteOrder) {
		if (byteOrder == 77) {
			// Only the low 16 bits are kept: 0x1234 with 77 gives 12 34, otherwise 34 12.
			return new byte[] { (byte) (value >> 8), (byte) value };
		}
		return new byte[] { (byte) value, (byte) (value >> 8) };
	}

	public static byte[] toBytes(int value, int byteOrder) {
		return encode(value, byteOrder);
	}

	public void expectBytes(InputStream is, byte[] expected, String message) throws ConfigException, IOException {
		for (int i = 0; i < expected.length; i++) {
			int b = is.read();
			// End of stream counts as a mismatch; the bytes read before a failure stay consumed.
			if (b < 0 || (byte) b != expected[i]) {
				throw new ConfigException(message);
			}
		}
	}

	public byte[] readBytes(String name, int length, InputStream is, String message) throws ConfigException, IOException {
		// A negative length throws at once instead of failing on the array allocation.
		if (length < 0) {
			throw new ConfigException(message);
		}
		byte[] result = new byte[length];
		int read = 0;
		// read may return fewer bytes than asked, so it loops until the array is full; end of
		// stream first throws ConfigException.
		while (read < length) {
			int count = is.read(result, read, length - read);
			if (count < 0) {
				throw new ConfigException(message);
			}
			read += count;
		}
		return result;
	}

	/** Reads a 4-byte value in this parser's byte order. */
	public int readInt(String name, InputStream is, String message) throws ConfigException, IOException {
		byte[] b = readBytes(name, 4, is, message);
		if (byteOrder == 77) {
			// Bytes 12 34 56 78 give 0x12345678 with 77 and 0x78563412 otherwise; a top bit set
			// gives a negative int.
			return ((b[0] & 0xFF) << 24) | ((b[1] & 0xFF) << 16) | ((b[2] & 0xFF) << 8) | (b[3] & 0xFF);
		}
		return ((b[3] & 0xFF) << 24) | ((b[2] & 0xFF) << 16) | ((b[1] & 0xFF) << 8) | (b[0] & 0xFF);
	}

	/** Reads a 3-byte value in this parser's byte order. */
	public int readInt24(String name, InputStream is, String message) throws ConfigException, IOException {
		byte[] b = readBytes(name, 3, is, message);
		if (byteOrder == 77) {
			return ((b[0] & 0xFF) << 16) | ((b[1] & 0xFF) << 8) | (b[2] & 0xFF);
		}
		return ((b[2] & 0xFF) << 16) | ((b[1] & 0xFF) << 8) | (b[0] & 0xFF);
	}

	public int readIntField(String name, InputStream is, String message) throws ConfigException, IOException {
		return readInt(name, is, message);
	}

	public int readValue(String name, InputStream is, String message) throws ConfigException, IOException {
		return readInt(name, is, message);
	}

	/** Reads one byte. */
	public int readLengthField(String name, InputStream is, String message) throws ConfigException, IOException {
		int b = is.read();
		if (b < 0) {
			throw new ConfigException(message);
		}
		return b;
	}

	public int readField(String name, InputStream is, String message) throws ConfigException, IOException {
		return readLengthField(name, is, message);
	}

	/**
	 * Reads a 2-byte value in this parser's byte order. (The two names are crossed: FrameMarker, their one caller,
	 * reads the start-of-frame fields precision (1 byte), height, width (2 bytes each), components (1 byte) as
	 * readShortValue, readByteValue, readByteValue, readShortValue.)
	 */
	public int readByteValue(String name, InputStream is, String message) throws ConfigException, IOException {
		return decodeShort(name, readBytes(name, 2, is, message), byteOrder);
	}

	/** Reads one byte. */
	public int readShortValue(String name, InputStream is, String message) throws ConfigException, IOException {
		return readLengthField(name, is, message);
	}

	public void skipBytes(InputStream is, int length, String message) throws IOException {
		long total = 0;
		while (total < length) {
			long skipped = is.skip(length - total);
			// skip may return 0 without reaching the end; that is treated as failure so the loop
			// cannot spin. It throws IOException here, not ConfigException.
			if (skipped < 1) {
				throw new IOException(message);
			}
			total += skipped;
		}
	}

	public byte[] readData(String name, int length, InputStream is, String message) throws ConfigException, IOException {
		return readBytes(name, length, is, message);
	}

	/** The index of the first zero byte, or -1. */
	public int findSeparator(byte[] bytes) {
		for (int i = 0; i < bytes.length; i++) {
			if (bytes[i] == 0) {
				return i;
			}
		}
		return -1;
	}

	public boolean isVerbose() {
		return debug;
	}

	public boolean isDebug() {
		return debug;
	}

	public boolean isDebugEnabled() {
		return debug;
	}

	public void writeLine(PrintWriter out, String name, int value) {
		// Flushes every line so it shows at once; -1 prints as 0xffffffff.
		out.println(name + ": " + value + " (0x" + Integer.toHexString(value) + ")");
		out.flush();
	}

	public int decodeShort(String name, byte[] bytes, int byteOrder) {
		int b0 = bytes[0] & 0xFF;
		int b1 = bytes[1] & 0xFF;
		// Uses the order passed in, not this parser's; readByteValue passes the field.
		if (byteOrder == 77) {
			return (b0 << 8) | b1;
		}
		return (b1 << 8) | b0;
	}

	public byte[] readRemaining(InputStream is) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int count;
		// Reads to end of stream; an empty stream gives an empty array.
		while ((count = is.read(buffer)) > 0) {
			out.write(buffer, 0, count);
		}
		return out.toByteArray();
	}

	/** The bytes after the first {@code count}. */
	public byte[] skipBytes(String name, byte[] bytes, int count) throws ConfigException {
		// A count equal to the length gives an empty array.
		if (bytes.length < count) {
			throw new ConfigException(name);
		}
		byte[] result = new byte[bytes.length - count];
		System.arraycopy(bytes, count, result, 0, result.length);
		return result;
	}
}
