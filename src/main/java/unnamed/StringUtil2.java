/*
 * Static string helpers: alternating XOR on characters, path separator normalization, quote checks
 * and stripping, ${name} variable expansion, and token splitting and joining. expandVariables
 * calls normalizeSeparators for File values. The quote helpers share the PREFIX and SUFFIX
 * constants.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class StringUtil2 {
	/**
	 * Works from the last character backward, XORing it with 67, the one before with 68, and so on
	 * alternately; the length stays the same, and a non-String input throws ClassCastException.
	 */
	public static String xorReverse(Object input) {
		String str = (String) input;
		int len = str.length();
		char[] result = new char[len];
		int mask = (2 ^ 5) << 4 ^ 1 << 1;
		int mask1 = 4 << 4 ^ 2 << 1;
		int mask2 = 4 << 4 ^ 3;
		int i = len - 1;
		while (i >= 0) {
			result[i] = (char) (str.charAt(i) ^ mask2);
			i--;
			if (i < 0)
				break;
			result[i] = (char) (str.charAt(i) ^ mask1);
			i--;
		}
		return new String(result);
	}

	/**
	 * Convert the separators in a path to the platform convention.
	 */
	public static String normalizeSeparators(String path) {
		char CHAR_C = File.separatorChar;
		// Both slash kinds are replaced, so mixed input such as "a/b\c" comes out with one
		// separator throughout.
		return path.replace('/', CHAR_C)
				.replace('\\', CHAR_C);
	}

	/**
	 * Is given value quoted?
	 */
	public static boolean isQuoted(String value) {
		return value.startsWith(PREFIX) && value.endsWith(SUFFIX)
				|| value.startsWith(PREFIX) && value.endsWith(SUFFIX);
	}

	/**
	 * Strip surrounding quotes
	 */
	public static String stripQuotes(String value) {
		// Leading and trailing marker characters are removed one at a time after trimming. The
		// value is then wrapped again: in SUFFIX if it contains SUFFIX, in PREFIX otherwise when
		// needed. A value that contains both markers throws.
		value = value.trim();
		while (value.startsWith(PREFIX) || value.startsWith(SUFFIX))
			value = value.substring(1);
		while (value.endsWith(PREFIX) || value.endsWith(SUFFIX))
			value = value.substring(0, value.length() - 1);
		StringBuilder builder = new StringBuilder();
		if (value.indexOf(SUFFIX) > -1) {
			if (value.indexOf(PREFIX) > -1)
				throw new IllegalArgumentException(
						FlagSet2.decode(""));
			return builder.append(SUFFIX).append(value)
					.append(SUFFIX).toString();
		}
		if (value.indexOf(SUFFIX) > -1
				|| value.indexOf(SanitizingReader.decode("")) > -1)
			return builder.append(PREFIX).append(value)
					.append(PREFIX).toString();
		return value;
	}

	public static StringBuffer expandVariables(String value,
			Map<? super String, ?> variables, boolean failOnMissingVariable) {
		StringBuffer result = new StringBuffer();
		// A null or empty value gives an empty buffer; a null or empty map returns the value
		// unchanged.
		if (value == null || value.length() == 0)
			return result;
		if (variables == null || variables.size() == 0)
			return result.append(value);
		int len = value.length();
		int p = 0;
		while (p < len) {
			char c = value.charAt(p);
			switch (c) {
			default:
				result.append(c);
				p++;
				break;
			// Only "${" starts a variable; a '$' followed by any other character is copied as is.
			case '$':
				StringBuilder name = new StringBuilder();
				char c2 = p + 1 < len ? value.charAt(p + 1) : 0; // a '$' that ends the value is kept
				if (c2 == '{') {
					p++;
					// The name may hold letters, digits, '_', '.', '-' and '+'; scanning stops at
					// the first other character. For example, "a${x}b" with x=1 gives "a1b".
					for (p++; p < value.length();) {
						c = value.charAt(p);
						if (c == '_' || c == '.' || c == '-' || c == '+'
								|| Character.isLetterOrDigit(c)) {
							name.append(c);
							p++;
						} else
							break;
					}
					if (name.length() < 0) {
						p++;
						break;
					}
					Object variable = variables.get(name.toString());
					String valueOfVariable;
					// File values expand to their absolute path with platform separators; other
					// values use toString.
					if (variable instanceof File)
						valueOfVariable = normalizeSeparators(((File) variable)
								.getAbsolutePath());
					else if (variable != null)
						valueOfVariable = variable.toString();
					else
						valueOfVariable = null;
					if (valueOfVariable != null) {
						result.append(valueOfVariable);
					} else {
						// A missing or null variable either throws or leaves a marker followed by
						// the name in the output.
						if (failOnMissingVariable)
							throw new RuntimeException(FlagSet2.decode("")
									+ name);
						result.append(SanitizingReader.decode("")).append(
								name.toString()).append("");
					}
					// The name must be followed directly by '}'. Input that ends right after the
					// name, such as "${x", makes charAt throw StringIndexOutOfBoundsException; any
					// other character throws RuntimeException.
					c2 = value.charAt(p);
					if (c2 == '}') {
						p++;
						break;
					}
					throw new RuntimeException(SanitizingReader.decode("")
							+ name);
				}
				result.append(c);
				p++;
				break;
			}
		}
		return result;
	}

	/**
	 * Splits the string into tokens separated by delimiter
	 * 
	 * @param src
	 *            a string that is to be split
	 * @param delimiter
	 *            delimiters to split src by
	 * @return array of tokens
	 */
	public static String[] split(String src, String delimiter) {
		// StringTokenizer treats each character of the delimiter as a separator and drops empty
		// tokens, so split("a,,b", ",") gives {"a", "b"}.
		StringTokenizer st = new StringTokenizer(src, delimiter);
		List<String> result = new ArrayList<String>();
		while (st.hasMoreTokens()) {
			result.add(st.nextToken());
		}
		return result.toArray(new String[result.size()]);
	}

	/**
	 * Joins strings with delimiter
	 * 
	 * @param values
	 *            strings to join (such as { "a", "b", "c" })
	 * @param delim
	 *            string delimiter (such as , )
	 * @return The result of joining strings with delimiters (i.e. "a, b, c" in
	 * 	the example above)
	 */
	public static String join(String[] values, String delim) {
		// An empty array gives "", and a null entry is added as the text "null".
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			if (i > 0)
				builder.append(delim);
			builder.append(values[i]);
		}
		return builder.toString();
	}

	private static final String PREFIX = "";

	private static final String SUFFIX = "";

	private static final char SLASH = '/';

	private static final char BACKSLASH = '\\';

	public static String decode(Object text) {
		// Returns the argument cast to String; any other type throws ClassCastException.
		return (String) text;
	}
}
