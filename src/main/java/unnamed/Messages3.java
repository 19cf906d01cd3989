package unnamed;

/**
 * Abstract holder of a byte buffer allocated at construction with the given length. Subclasses
 * report size. byteAt indexes data directly and throws ArrayIndexOutOfBoundsException outside it.
 * decode returns its argument unchanged.
 */
public abstract class Messages3
{
	public static final byte TYPE_ZERO = 0;

	public static final byte TYPE_ONE = 1;

	public static final byte TYPE_TWO = 2;

	public static final byte TYPE_THREE = 3;

	public byte[] data;

	public Messages3(int paramInt)
	{
		this.data = new byte[paramInt];
	}

	public abstract int size();

	public byte byteAt(int paramInt)
	{
		return this.data[paramInt];
	}

	/**
	 * XORs characters from the end backwards: the last with trailingKey, the one before with
	 * leadingKey, and so on down to index 0.
	 */
	public static String decryptString(Object object) {
		Object value = object;
		int unusedKey = 4 << 4 ^ (3 ^ 5) << 1;
		String input;
		int length = (input = (String)value).length();
		char[] result = new char[length];
		int leadingKey = 2 << 3 ^ 3;
		int idx;
		int position = idx = length - 1;
		int trailingKey = (2 ^ 5) << 4 ^ 3;

		// Walks from the end, alternating the two keys
		for (; position >= 0; position = idx) {
			int current = idx;
			char ch = input.charAt(current);
			idx--;
			result[current] = (char)(ch ^ trailingKey);
			if (idx < 0) {
				break;
			}
			int previous = idx;
			idx--;
			result[previous] = (char)(input.charAt(previous) ^ leadingKey);
		}

		return new String(result);
	}

	public static String decode(String text) {
		return text;
	}
}
