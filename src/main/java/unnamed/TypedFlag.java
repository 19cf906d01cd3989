/*
 * Defines six shared flag constants and maps a name to one of them, creating a new flag for a name
 * that matches none.
 */
package unnamed;

public class TypedFlag extends BaseType {
	public static final TypedFlag DEFAULT = new TypedFlag(TypeStrings.decode(""), Encoder2.decode(""));
	public static final TypedFlag ALTERNATE = new TypedFlag(TypeStrings.decode(""), Encoder2.decode(""));
	public static final TypedFlag FIRST_TYPE = new TypedFlag(TypeStrings.decode(""), Encoder2.decode(""));
	public static final TypedFlag THIRD_TYPE = new TypedFlag(TypeStrings.decode(""), Encoder2.decode(""));
	public static final TypedFlag SECOND_TYPE = new TypedFlag(TypeStrings.decode(""), Encoder2.decode(""));
	public static final TypedFlag FOURTH_TYPE = new TypedFlag(TypeStrings.decode(""), Encoder2.decode(""));

	private TypedFlag(String name, String namespace) {
		super(name, namespace);
	}

	private TypedFlag(String[] names, String namespace) {
		super(names, namespace);
	}

	/**
	 * The checks run in declaration order and the first match wins, so if two decoded names are
	 * equal the later constant is never returned.
	 */
	public static TypedFlag fromName(String name) {
		if (matches(name, Encoder2.decode(""))) {
			return DEFAULT;
		}
		if (matches(name, TypeStrings.decode(""))) {
			return ALTERNATE;
		}
		if (matches(name, Encoder2.decode(""))) {
			return FIRST_TYPE;
		}
		if (matches(name, TypeStrings.decode(""))) {
			return THIRD_TYPE;
		}
		if (matches(name, Encoder2.decode(""))) {
			return SECOND_TYPE;
		}
		if (matches(name, TypeStrings.decode(""))) {
			return FOURTH_TYPE;
		} else {
			// Each unmatched call builds a new instance, so flags built from the same name are
			// distinct objects.
			return new TypedFlag(name, Encoder2.decode(""));
		}
	}
}
