/*
 * An IllegalArgumentException type that also carries two static string helpers. decode returns its
 * input unchanged. unscramble rebuilds a string by XORing its characters with two alternating
 * keys.
 */
package unnamed;

public class TextException extends IllegalArgumentException
{

	public static String unscramble(Object o)
	{
		
		String obfuscated=(String) o;
		int seed=3<<3^1;
		int n0=obfuscated.length();
		char[] cArray=new char[n0];
		int secondKey=4<<4^5<<1;
		int idx=n0-1;
		int firstKey=4<<4^(3<<2^1);
		// The loop walks from the last character backwards, so the final character always uses
		// firstKey and the keys alternate toward the front. Input that is not a String fails at
		// the cast.
		while(idx>=0){
			int k=idx--;
			cArray[k]=(char) (obfuscated.charAt(k)^firstKey);
			if(idx<0)
				break;
			k=idx--;
			cArray[k]=(char) (obfuscated.charAt(k)^secondKey);
		}
		String decoded=new String(cArray);
		return decoded;
	}

	public TextException(String arg)
	{
		super(arg);
	}

	public static String decode(String text) {
		return text;
	}
}
