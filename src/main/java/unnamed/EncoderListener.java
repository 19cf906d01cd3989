package unnamed;

/**
 * Follows the codes an {@link LzwEncoder} writes.
 */
public interface EncoderListener {

	/**
	 * Called first, with the clear and end codes the encoder uses.
	 */
	void onInit(int clearCode, int endCode);

	void onEmit(int code);

	void onEnd(int endCode);
}
