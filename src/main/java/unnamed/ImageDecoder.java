/*
 * Abstract base for decoders that write pixels into a BufferedImage. Subclasses implement
 * decodeInto using the width, palette, offsets and depth fixed at construction. They may override
 * finish, which does nothing by default. Two static string helpers sit alongside.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

public abstract class ImageDecoder
{
	public final int offsetY;
	public final int offsetX;
	public final int width;
	public final int palette[];
	public final int depth;

	public ImageDecoder(int aWidth, int aPalette[], int anOffsetX, int anOffsetY, int aDepth)
	{
		width = aWidth;
		palette = aPalette;
		offsetX = anOffsetX;
		offsetY = anOffsetY;
		depth = aDepth;
	}

	public abstract void decodeInto(BufferedImage image, int buffer[], int x, int y)
			throws ConfigException, IOException;

	public void finish() throws ConfigException, IOException
	{
	}

	public static String unscramble(Object obj)
	{
		String s = (String) obj;
		int length = s.length();
		char ac[] = new char[length];
		int evenKey = 5 << 3 ^ 1;
		int oddKey = 3 << 3 ^ 3;
		// characters are decoded from the end, alternating between the two keys
		for (int k = length - 1; k >= 0; k--)
		{
			// Same end-first alternation as BoxedValue.unscramble, with its own pair of keys.
			ac[k] = (char) (s.charAt(k) ^ oddKey);
			if (--k < 0)
				break;
			ac[k] = (char) (s.charAt(k) ^ evenKey);
		}
		return new String(ac);
	}

	/**
	 * Returns its argument unchanged, null included.
	 */
	public static String decodeString(String text) {
		return text;
	}
}
