package unnamed;

public final class BlockDataOutput implements DataSink {
	private final DataSink out;
	private SizedDataOutput buffer; // Buffer for writing to an intermediate stream
	private int flushedBytes; // Number of bytes flushed to the underlying stream
	private static final DataSink NULL_OUT = new NullDataOutput();

	public BlockDataOutput(DataSink out, int blockSize) {
		buffer = new SizedDataOutput(out, blockSize); // Create a new SizedDataOutput with the given underlying stream and block size
		this.out = out; // Store the underlying stream
		this.flushedBytes = 0; // Initialize the flushedBytes counter to 0
	}

	public int getSize() {
		return flushedBytes + buffer.getSize(); // Return the total number of bytes written to the underlying stream, including the buffer
	}

	public int remainingCapacity() {
		return buffer.remaining(); // Return the remaining capacity in the buffer before a flush is needed
	}

	public void write(byte[] buffer, int offset, int length) {
		ensureCapacity(length); // Ensure the buffer has enough capacity for the write operation
		this.buffer.write(buffer, offset, length); // Write the data to the buffer
	}

	public void writeDouble(double value) {
		ensureCapacity(8); // Ensure the buffer has enough capacity for the double value (8 bytes)
		buffer.writeDouble(value); // Write the double value to the buffer
	}

	public void writeStringHeader(String str, int length, int optionalInt) {
		boolean ascii = StringCodec.isAscii(str); // Check the string's character encoding
		int headerBytes = 4; // Base number of header bytes
		int headerFlags = 0; // Initialize the header flags to 0

		if (ascii) {
			headerBytes++; // Reserve one more header byte
			headerFlags |= 1; // Set the encoding flag (1 bit)
		}

		if (length > 0) {
			headerBytes += 2; // Reserve 2 bytes for the optional short value
			headerFlags |= 8; // Flag the optional short value
		}

		if (optionalInt > 0) {
			headerBytes += 4; // Reserve 4 bytes for the optional int value
			headerFlags |= 4; // Flag the optional int value
		}

		ensureCapacity(headerBytes); // Ensure the buffer has enough capacity for the header
		writeShortValue(str.length()); // Write the length of the string to the buffer (2 bytes)
		writeByteValue(headerFlags); // Write the header flags to the buffer (1 byte)

		if (length > 0) {
			writeShortValue(length); // Write the optional short value to the buffer (2 bytes)
		}

		if (optionalInt > 0) {
			writeInt(optionalInt); // Write the optional int value to the buffer (4 bytes)
		}

		writeChars(str, ascii); // Write the string characters to the buffer
	}

	public void writeShortValue(int value) {
		ensureCapacity(2); // ensure that the buffer has enough capacity for 2 bytes
		buffer.writeShortValue(value); // write the short value to the buffer
	}

	public void flushBuffer() {
		buffer.finish(); // finish writing the data in the buffer
		flushedBytes += buffer.getSize(); // add the total number of bytes written to the buffer to the flushedBytes counter
		buffer = new SizedDataOutput(out, 60); // create a new buffer with a block size of 60
	}

	public void writeInt(int value) {
		ensureCapacity(4); // ensure that the buffer has enough capacity for 4 bytes
		buffer.writeInt(value); // write the int value to the buffer
	}

	public void write(byte[] buffer) {
		ensureCapacity(buffer.length); // ensure that the buffer has enough capacity for the buffer array
		this.buffer.write(buffer); // write the buffer array to the buffer
	}

	public static BlockDataOutput create() {
		return new BlockDataOutput(NULL_OUT, -777); // create a new BlockDataOutput object with a NULL_OUT object and a negative buffer size
	}

	public void finish() {
		buffer.finish(); // finish writing the data in the buffer
	}

	public void writeLong(long value) {
		ensureCapacity(8); // ensure that the buffer has enough capacity for 8 bytes
		buffer.writeLong(value); // write the long value to the buffer
	}

	public void writeString(String str) {
		boolean ascii = StringCodec.isAscii(str); // check the string's character encoding
		int header = 0;
		int length = 2; // initial capacity needed for the header

		if (ascii) {
			header |= 1; // set the LSB to flag the encoding
			length++; // reserve one more header byte
		}

		ensureCapacity(length); // ensure that the buffer has enough capacity for the header
		writeByteValue(header); // write the header to the buffer
		writeChars(str, ascii); // write the string to the buffer
	}

	public void ensureCapacity(int length) {
		if (buffer.remaining() < length) { // if the buffer doesn't have enough remaining capacity, flush the buffer and create a new one
			flushBuffer();
		}
	}

	private void writeChars(String str, boolean ascii) {
		int len = str.length(); // get the length of the string
		int index = 0;

		if (ascii) { // two bytes per character
			while (true) {
				int len2 = Math.min(len - index, buffer.remaining() / 2); // calculate the number of characters that fit in the buffer

				while (len2 > 0) {
					buffer.writeShortValue(str.charAt(index++)); // write each character to the buffer
					len2--;
				}

				if (index >= len) { // if all the characters have been written, exit the loop
					return;
				}

				flushBuffer(); // flush the buffer and create a new one
				writeByteValue(1); // write the encoding flag to the new buffer
			}
		} else { // one byte per character
			while (true) {
				int len2 = Math.min(len - index, buffer.remaining() / 1); // calculate the number of characters that fit in the buffer

				while (len2 > 0) {
					buffer.writeByteValue(str.charAt(index++)); // write each character to the buffer
					len2--;
				}

				if (index >= len) { // if all the characters have been written, exit the loop
					return;
				}

				flushBuffer(); // flush the buffer and create a new one
				writeByteValue(0); // write the encoding flag to the new buffer
			}
		}
	}

	public void writeByteValue(int value) {
		ensureCapacity(1); // ensure that the buffer has enough capacity for a single byte value
		buffer.writeByteValue(value); // write the byte value to the buffer
	}
}
