package unnamed;

/**
 * A growable buffer of the bytes a coder writes.
 */
public class ByteSink {

	private byte[] buffer = new byte[256];
	private int count;

	public void write(int b) {
		if (count == buffer.length) {
			// Doubles the capacity when full, starting from 256 bytes.
			buffer = java.util.Arrays.copyOf(buffer, buffer.length * 2);
		}
		buffer[count++] = (byte) b;
	}

	/** The byte at a position, from 0 to 255. */
	public int getByte(int pos) {
		// Only positions already written can be read; after reset, none can.
		if (pos >= count) {
			throw new IllegalArgumentException();
		}
		return buffer[pos] & 0xFF;
	}

	/** Empties the buffer. */
	public void reset() {
		// The buffer is kept for reuse; old bytes stay but lie past count.
		count = 0;
	}
}
