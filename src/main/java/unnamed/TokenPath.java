package unnamed;

/**
 * A path made of the parts of a token list and a suffix.
 * 
 */
public class TokenPath {
	/**	Parts of the path */
	private TokenList parts;
	
	/**	Suffix */
	private String suffix;
	
	/**	Cached hash code */
	private int hashcode = 0;
	
	/**
	 * Creates a new path instance given a list. 
	 * @param parts The TokenList to create a path from.
	 * @param suffix The suffix.
	 */
	public TokenPath(TokenList parts, String suffix) {
		if (parts == null) 
			throw new NullPointerException(
					ErrorMessages5.decode(""));
		if (suffix == null) 
			throw new NullPointerException(
					EntryList2.unscrambleString(""));
		if (suffix.length() == 0) 
			throw new IllegalArgumentException(
					ErrorMessages5.decode(""));
		this.parts = parts;
		this.suffix = suffix;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer(
			40*(parts.size()+1));
		for (int i = 0; i < parts.size(); i++) {
			buf.append(parts.get(i)).append(
					EntryList2.unscrambleString(""));
		}
		buf.append(suffix);
		return buf.toString();
	}

	/** 
	 * Overridden method. Returns true if the two objects are equal.
	 * Returns false otherwise.
	 */
	@Override
	public boolean equals(Object other) {
		boolean result = false;
		if ((other == null) || (other.getClass() != this.getClass())) {
			result = false;
		} else if (this == other) {
			result = true;  // test quick reference equality 
		} else { // Do deep equality test
			TokenPath test = (TokenPath) other; 
			result = (parts.equals(test.parts) && // Test parts
				 suffix.equals(test.suffix)); // Test suffix
		}    

		return (result);
	}

	/** Overridden method. Returns the hashcode for the path. */
	@Override
	public int hashCode() {
		if (hashcode == 0) {
			hashcode = parts.hashCode() ^ suffix.hashCode();
		}   
		return hashcode;
	}
}
