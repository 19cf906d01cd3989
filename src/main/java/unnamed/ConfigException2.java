/*
 * Exception whose message is chosen from an int flag; the static helper builds the text before the
 * superclass constructor receives it.
 */
package unnamed;

/**
 *
 * Configuration exception.
 *
 */
public class ConfigException2 extends Exception {
	public static final int FLAG_STRICT = 1;
	public static final int FLAG_LENIENT = 0;
	private static final long serialVersionUID = 1L;
	
	private static String messageFor (int flags) { 
		String result;
		switch (flags) {
		case FLAG_LENIENT: result = DoubleFormatter.decode("");
			break;
		case FLAG_STRICT: result = Utf8Fixer.unscramble("");
			break;
		// Any flag other than FLAG_LENIENT (0) or FLAG_STRICT (1) gives an empty message.
		default: result = "";
		}
		return result;
	} 
	public ConfigException2(int combinationWeight){
		super(messageFor(combinationWeight));
	}
}
