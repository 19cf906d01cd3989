/*
 * Base class for the image filters. It holds two extension arrays, list views of them used for
 * lookups, and a string decoding helper. Field initializers run before the constructor body, so
 * both arrays are filled by the time the constructor wraps them with Arrays.asList. The lists are
 * fixed-size views backed by the arrays.
 */
package solvazo.photo;

import java.util.Arrays;
import java.util.List;

import unnamed.ExtensionNames;

abstract public class MyImageFileFilter
{

	protected final String[] primaryExtensions = new String[]
	{
			ExtensionNames.decodeText(""),
			com.drew.imaging.png.AuX.l(""),
	};

	protected final List extensionList;

	protected final List primaryExtensionList;

	protected final String[] extensions = new String[]
	{
			ExtensionNames.decodeText(""), com.drew.imaging.png.AuX.l(""), ExtensionNames.decodeText(""),
			com.drew.imaging.png.AuX.l(""), ExtensionNames.decodeText(""), com.drew.imaging.png.AuX.l(""), ExtensionNames.decodeText(""),
			com.drew.imaging.png.AuX.l(""), ExtensionNames.decodeText(""), com.drew.imaging.png.AuX.l(""),
			ExtensionNames.decodeText(""), com.drew.imaging.png.AuX.l(""), ExtensionNames.decodeText(""), com.drew.imaging.png.AuX.l(""),
			ExtensionNames.decodeText(""), com.drew.imaging.png.AuX.l(""), ExtensionNames.decodeText(""), com.drew.imaging.png.AuX.l(""),
			ExtensionNames.decodeText(""), com.drew.imaging.png.AuX.l(""), ExtensionNames.decodeText(""), com.drew.imaging.png.AuX.l(""),
			ExtensionNames.decodeText(""), com.drew.imaging.png.AuX.l(""), ExtensionNames.decodeText("") };

	// decodes an encoded string by xor-ing its characters with two alternating keys, starting from the end
	public static String decodeText(Object encoded)
	{
		Object value = encoded;
		int seed = 5 << 4 ^ 1;
		String text;
		// A non-String argument throws ClassCastException at this cast.
		int length = (text = (String) value).length();
		char[] chars = new char[length];
		int precedingKey = 4 << 4 ^ (2 << 2 ^ 3);
		int index;
		int next = index = length - 1;
		int trailingKey = (2 ^ 5) << 4 ^ (3 << 2 ^ 1);
		// Walks from the last character back to the first, alternating trailingKey and
		// precedingKey, so the last character always gets trailingKey whatever the length. For
		// length 3, positions 2 and 0 use trailingKey and position 1 uses precedingKey.
		for (; next >= 0; next = index)
		{
			int position = index;
			char current = text.charAt(position);
			index--;
			chars[position] = (char) (current ^ trailingKey);
			if (index < 0)
			{
				break;
			}
			int previousPosition = index;
			index--;
			chars[previousPosition] = (char) (text.charAt(previousPosition) ^ precedingKey);
		}
		return new String(chars);
	}

	public MyImageFileFilter()
	{
		primaryExtensionList = Arrays.asList(primaryExtensions);
		extensionList = Arrays.asList(extensions);
	}

	public static String unscramble(String text) {
		return text;
	}
}
