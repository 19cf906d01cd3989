package unnamed;

/**
 * Holds three double values.
 */
public final class ColorTriple {
	/**
	 * Set up a color triple, using given values.
	 */
	public ColorTriple(double f, double s, double t) {
		first = f;
		second = s;
		third = t;
	}

	/**
	 * Format as a string
	 */
	public final String toString() {
		return new StringBuffer().append(Strings.decodeString((Object)""))
				.append(first).append(com.drew.metadata.bmp.nuL.l(""))
				.append(second).append(Strings.decodeString((Object)""))
				.append(third).append("").toString();
	}

	/** The first element. */
	public final double first;
	/** The second element. */
	public final double second;
	/** The third element. */
	public final double third;
  public static String reverseString(Object s){
    int unusedKey = (3 ^ 5) << 4 ^ (2 << 2 ^ 1);
    String str = (String)s;
    int length = str.length();
    char[] chr = new char[length];
    int key2 = ((2 ^ 5) << 3) ^ 1;
    int indx = length - 1;
    int key1 = (5 << 4) ^ ((3 ^ 5) << 1);
    while (indx >= 0) {
     chr[indx] = (char)(str.charAt(indx) ^ key1);
     indx--;
     if(indx < 0)
        break;
     chr[indx] = (char)(str.charAt(indx) ^ key2);
     indx--;
    }
     return new String(chr);
  }
}
