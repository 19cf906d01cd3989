/*
 * Immutable holder of two strings, set once in the constructor and read through getters.
 */
package unnamed;

public class StringPair {
	private final String first;
	private final String second;

	public StringPair(String first, String second) {
		super();
		this.first = first;
		this.second = second;
	}

	public String getFirst() {return first;}

	public String getSecond() {return second;}

}
