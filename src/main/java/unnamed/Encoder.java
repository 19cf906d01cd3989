/*
 * Declares the abstract contract for an image encoder: encode a BufferedImage to bytes, write to
 * an EncoderOutput, and report count and size. It also holds a static XOR helper for stored
 * strings.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

public abstract class Encoder
{
	public abstract void writeTo(EncoderOutput output) throws IOException;

	public abstract byte[] encode(BufferedImage image);

	public abstract int getCount();

	public abstract int getSize();

	// Characters are XORed from the end, alternating between two keys
	public static String decodeString(Object i)
	{
		String s = (String) i;
		int spareKey = 5 << 4 ^ 1;
		char[] a = new char[s.length()];
		int evenKey = (3 ^ 5) << 4 ^ 5;
		int oddKey = (2 ^ 5) << 4 ^ 3;
		// The last character takes oddKey and the one before it evenKey, alternating toward index
		// 0. Because XOR undoes itself, the same call both hides and restores text. A non-String
		// argument fails the cast.
		for (int p = a.length - 1; p >= 0; p--)
		{
			a[p] = (char) (s.charAt(p) ^ oddKey);
			p--;
			if (p < 0)
			{
				break;
			}
			a[p] = (char) (s.charAt(p) ^ evenKey);
		}
		return new String(a);
	}

}
