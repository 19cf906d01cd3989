package unnamed;

public class NamedKind extends BaseType {

	/**
	 * The default shared instance.
	 */
	public static final NamedKind DEFAULT_VALUE =
		new NamedKind(KindNames.decodeString(""),TextSource.unscramble(""));
	
	/**
	 * The alternative shared instance.
	 */
	public static final NamedKind ALT_VALUE =
	new NamedKind(KindNames.decodeString(""), TextSource.unscramble(""));

	private NamedKind(String kindString, String description) {
		super(kindString, description);
	}

	private NamedKind(String [] kindString, String description) {
		super(kindString,description);
	}

	/**
	 * 
	 * Get the kind value for the name
	 * 
	 * @param toFind the name to look up
	 * @return the shared NamedKind for a known name, otherwise a new one
	 */
	public static NamedKind fromName(String toFind) {

		if (matchesName(toFind, TextSource.unscramble(""))) {
			return NamedKind.DEFAULT_VALUE;
		}
		if (matchesName(toFind, KindNames.decodeString(""))) {
			return NamedKind.ALT_VALUE;
		}
		return new NamedKind(toFind, TextSource.unscramble(""));

	}
}
