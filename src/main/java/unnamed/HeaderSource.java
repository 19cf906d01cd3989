package unnamed;

/**
 * The header of a layered image file: the fields its data readers use.
 * As {@link TileDecoder} reads them: {@code height} rows of {@code bitDepth}
 * pixels in each of {@code width} channels, {@code colorType} bits a sample.
 */
public class HeaderSource {

	public final int width;
	public final int height;
	public final int bitDepth;
	public final int colorType;

	/**
	 * Stores the values as given; nothing is checked, so zero or negative sizes pass through.
	 */
	public HeaderSource(int width, int height, int bitDepth, int colorType) {
		this.width = width;
		this.height = height;
		this.bitDepth = bitDepth;
		this.colorType = colorType;
	}
}
