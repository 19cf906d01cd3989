package unnamed;

/**
 * A metadata entry: a name and its value as text.
 */
public class TextEntry implements Describable2 {

	public final String name;
	public final String value;

	public TextEntry(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String describe(String indent) {
		// A null indent adds nothing; toString relies on this.
		return (indent == null ? "" : indent) + name + ": " + value;
	}

	public String toString() {
		return describe(null);
	}
}
