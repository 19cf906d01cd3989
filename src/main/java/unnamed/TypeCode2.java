/*
 * Maps integer codes to named TypeCode2 constants. fromCode returns the shared instance for 1, 5,
 * 6, 7 and -30823, and a new instance with a fallback name for any other code. The private
 * constructor keeps all creation inside this class.
 */
package unnamed;

public class TypeCode2 extends BaseType {
	private TypeCode2(int locoTypeCode, String name) {
		super(locoTypeCode, name);
	}

	public static TypeCode2 fromCode(int code) {
		if (code == 1)
			return TYPE_1;
		if (code == 5)
			return TYPE_5;
		if (code == 6)
			return TYPE_6;
		if (code == 7)
			return TYPE_7;
		if (code == -30823) {
			return TYPE_NEGATIVE_30823;
		}

		// Unknown codes get a fresh object on every call, so two lookups of code 3 return distinct
		// instances. Reference comparison with == therefore matches only for the five listed
		// codes.
		return new TypeCode2(code, IllegalTokenPrefix.decode(""));
	}

	public static final TypeCode2 TYPE_1;

	public static final TypeCode2 TYPE_6;

	public static final TypeCode2 TYPE_5;

	public static final TypeCode2 TYPE_NEGATIVE_30823;

	public static final TypeCode2 TYPE_7;

	static {
		// The static block builds the constants during class initialization, so they exist before
		// fromCode can run.
		TYPE_1 = new TypeCode2(1, NameDecoder.decode(""));

		TYPE_5 = new TypeCode2(5, IllegalTokenPrefix.decode(""));

		TYPE_6 = new TypeCode2(6, NameDecoder.decode(""));

		TYPE_7 = new TypeCode2(7, "");

		TYPE_NEGATIVE_30823 = new TypeCode2(-30823, IllegalTokenPrefix.decode(""));
	}
}
