package unnamed;

/** Pixel helpers of the filters. */
public final class PixelUtils {

	private PixelUtils() {
	}

	/** Clamps a colour channel value to 0..255. */
	public static int clamp(int c) {
		// Example: -3 gives 0, 300 gives 255, and 128 stays 128.
		if (c < 0)
			return 0;
		if (c > 255)
			return 255;
		return c;
	}
}
