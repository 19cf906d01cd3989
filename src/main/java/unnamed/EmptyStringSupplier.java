/*
 * Exception type whose only added member is a static helper that rebuilds a string by XORing its
 * characters with two alternating values, working from the last character back.
 */
package unnamed;

public class EmptyStringSupplier extends Exception {

	public static String unscramble(Object obj) {
		int div_var = (2 ^ 5) << 4;
		String obj_str = (String) obj;
		int end = obj_str.length();
		char[] char_str = new char[end];
		end--;
		div_var = div_var ^ (3 << 1);
		int div_var2 = 3 << 3;
		while (end >= 0) {
			char_str[end] = (char) (obj_str.charAt(end--) ^ div_var2);
			if (end < 0)
				break;
			char_str[end] = (char) (obj_str.charAt(end--) ^ div_var);
		}
		String unscrambled = new String(char_str);
		return unscrambled;
	}
}
