package unnamed;

/**
 * The header values a bitmap's pixel decoders use: the size of the image
 * ({@code xStep} by {@code yStep} pixels) and the bits of one pixel ({@code tileHeight}).
 */
public class CodeBlockParams {

	public final int xStep;
	public final int yStep;
	public final int tileHeight;

	/**
	 * All three values are final, so a decoder cannot change the header it was given.
	 */
	public CodeBlockParams(int xStep, int yStep, int tileHeight) {
		this.xStep = xStep;
		this.yStep = yStep;
		this.tileHeight = tileHeight;
	}
}
