package unnamed;

/**
 * The byte orders of binary image data: 73 ('I') for little-endian, 77 ('M') for big-endian.
 */
public interface ByteDecoder {

	/**
	 * Both header bytes of a little-endian TIFF file hold this code.
	 */
	int BYTE_ORDER_INTEL = 73;
	int BYTE_ORDER_MOTOROLA = 77;
}
