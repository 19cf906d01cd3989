package unnamed;

/**
 * A run of bytes used as a key in the LZW code table.
 */
public final class ByteKey {

	private final byte[] bytes;
	private final int hash;

	public ByteKey(byte[] data, int start, int length) {
		// Copies the bytes, so later changes to data don't alter this key's hash or equality.
		bytes = new byte[length];
		System.arraycopy(data, start, bytes, 0, length);
		// Computed once, as the bytes never change after construction.
		hash = java.util.Arrays.hashCode(bytes);
	}

	public int hashCode() {
		return hash;
	}

	public boolean equals(Object o) {
		return o instanceof ByteKey && java.util.Arrays.equals(bytes, ((ByteKey) o).bytes);
	}
}
