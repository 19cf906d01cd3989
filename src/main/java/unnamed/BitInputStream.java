package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A {@link InputStream} decorator that reads one or more bits from a wrapped
 * {@link InputStream}.
 */
public class BitInputStream extends InputStream implements ByteDecoder {

	/**
	 * The wrapped {@link InputStream}.
	 */
	private final InputStream source;

	/**
	 * The byte order, 77 ('M') or 73 ('I').
	 */
	private final int byteOrder;
	/**
	 * The number of bits held in {@link #bitBuffer}.
	 */
	private int bitCount = 0;
	/**
	 * The last bits read from {@link #source}.
	 */

	private int bitBuffer = 0;
	/**
	 * Whether the end of {@link #source} makes {@link #readBits(int)} return
	 * 257 instead of -1.
	 */

	private boolean eof = false;
	/**
	 * The number of bytes read from {@link #source}.
	 */

	private long bytesRead = 0;

	/**
	 * Creates a {@link BitInputStream} from the given {@link InputStream}
	 * using the specified byte order.
	 * 
	 * @param source
	 *            the {@link InputStream} to decorate.
	 * @param byteOrder
	 *            the byteOrder.
	 */
	public BitInputStream(InputStream source, int byteOrder) {
		this.byteOrder = byteOrder;
		this.source = source;
	}

	@Override
	public int read() throws IOException {
		return readBits(8);
	}

	// Discards any buffered bits.
	public void clearBits() {
		bitBuffer = 0;
		bitCount = 0;
	}

	public void markEof() {
		eof = true;
	}

	public long getBytesRead() {
		return bytesRead;
	}

	public int readBits(int bitCount) throws IOException {
		while (this.bitCount < bitCount) {
			// If needed, fill the bit buffer
			int nextByte = source.read();
			if (nextByte < 0) {
				if (eof)
					return 256 + 1;
				else
					return -1;
			}
			nextByte &= 0xFF;
			if (byteOrder == 77) {
				bitBuffer = (bitBuffer << 8) | nextByte;
			} else if (byteOrder == 73) {
				bitBuffer = (nextByte << this.bitCount) | bitBuffer;
			} else
				throw new IOException(ReaderStrings.decode("")+ byteOrder);
			bytesRead += 1;
			this.bitCount += 8;
		}
		int value = (1 << bitCount) - 1;
		if (byteOrder == 77) {
			value = (bitBuffer >> (this.bitCount - bitCount)) & value;
		} else if (byteOrder == 73) {
			value = bitBuffer & value;
			bitBuffer >>= bitCount;
		} else
			throw new IOException(BitStrings.decode("")+byteOrder);
		this.bitCount -= bitCount;
		bitBuffer &= (1 << this.bitCount) - 1;
		return value;
	}
}
