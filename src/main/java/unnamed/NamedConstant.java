package unnamed;

/**
 * The constants unnamed and UNSPECIFIED.
 * 
 *
 */
public class NamedConstant extends BaseType {

	/**
	 * Unnamed constant.
	 */
	public static final NamedConstant unnamed = 
		new NamedConstant(MessageCatalog.decodeString(""), FilterFactory.decodeString(""));

	/**
	 * Unspecified constant
	 */
	public static final NamedConstant UNSPECIFIED =
		new NamedConstant(MessageCatalog.decodeString(""), FilterFactory.decodeString(""));

	private NamedConstant(String name, String key) {
		super(name, key);
	}

	private NamedConstant(String name[], String key) {
		super(name, key);
	}

	/**
	 * Retrieve the correct NamedConstant.  If not found, make a new
	 * nameconstant.
	 * @param name the name.
	 * @return the correct named constant.
	 */
	public static NamedConstant of(String name) {
		if (matchesName(name, FilterFactory.decodeString(""))) {
			return unnamed;
		} else if (matchesName(name, MessageCatalog.decodeString(""))) {
			return UNSPECIFIED;
		} else {
			return new NamedConstant(name, FilterFactory.decodeString(""));
		}
	}
}
