/*
 * Holds one nullable Double with plain accessors, plus a static routine that XORs every character
 * of a string with one of two fixed keys.
 */
package unnamed;

public class BoxedValue
{
	public Double value;

	public static String unscramble(Object obj)
	{
		String s = (String) obj;
		int length = s.length();
		char ac[] = new char[length];
		int evenKey = 5 << 4;
		int oddKey = (2 ^ 5) << 4 ^ 1 << 1;
		// characters are decoded from the end, alternating between the two keys
		for (int k = length - 1; k >= 0; k--)
		{
			// The key depends on distance from the end, not on index parity: for length 4, indices
			// 3 and 1 use oddKey and indices 2 and 0 use evenKey.
			ac[k] = (char) (s.charAt(k) ^ oddKey);
			if (--k < 0)
				break;
			ac[k] = (char) (s.charAt(k) ^ evenKey);
		}
		return new String(ac);
	}

	public Double getValue()
	{
		return value;
	}

	public void setValue(Double value)
	{
		this.value = value;
	}

	public BoxedValue(double d)
	{
		value = d;
	}
}
