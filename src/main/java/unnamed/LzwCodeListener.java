package unnamed;

/**
 * Follows the codes an {@link LzwDecoder} reads.
 */
public interface LzwCodeListener {

	/**
	 * Gives the two codes that have a special meaning in the stream.
	 */
	void setSpecialCodes(int clearCode, int endCode);

	/**
	 * Called with each code the decoder reads.
	 */
	void codeRead(int code);
}
