package unnamed;

public class TypeCode3 extends BaseType {

	/**
	 * The shared instance for 2.
	 */
	public static final TypeCode3 KIND_TWO = new TypeCode3(2, Separators.unscramble(""));

	/**
	 * The shared instance for 3.
	 */
	public static final TypeCode3 KIND_THREE = new TypeCode3(3, IntArrays.unscramble(""));

	private TypeCode3(int value, String description) {
		super(value, description);
	}

	/**
	 * 
	 * Get the kind value for the integer
	 * 
	 * @param toFind the value to look up
	 * @return the shared TypeCode3 for 2 or 3, otherwise a new one
	 */
	public static TypeCode3 ofKind(int toFind) {
		TypeCode3 eTmp = null;
		switch (toFind) {
		case 2:
			eTmp = KIND_TWO;
			break;
		case 3:
			eTmp = KIND_THREE;
			break;
		default:
			eTmp = new TypeCode3(toFind, IntArrays.unscramble(""));
		}
		return eTmp;
	}
}
