package unnamed;

/**
 * Pixel packing for the image decoders, and a host of hidden strings (the decoder returns its argument).
 */
public final class ResourceKeys {

	public static String decode(String text) {
		return text;
	}

	/** Packs the four 8-bit channels into one ARGB value. */
	public static int toColor(int a, int r, int g, int b) {
		return ((0xff & a) << 24) | ((0xff & r) << 16) | ((0xff & g) << 8) | (0xff & b);
	}

	/**
	 * Converts a luma value and two chroma differences (already centred on zero)
	 * to an opaque RGB value.
	 */
	public static int toRgb(int lum, int cb, int cr) {
		int r = clamp((int) Math.round(lum + 1.402 * cr));
		int g = clamp((int) Math.round(lum - 0.34414 * cb - 0.71414 * cr));
		int b = clamp((int) Math.round(lum + 1.772 * cb));
		return 0xff000000 | (r << 16) | (g << 8) | b;
	}

	private static int clamp(int value) {
		return Math.max(0, Math.min(255, value));
	}
}
