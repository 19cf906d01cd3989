package unnamed;

/**
 * A fixed registry entry with sort index 19, an empty name and a three-value lookup table.
 */
public final class ShortCodeTable extends TagRegistry {
	public static final short[] VALUES = {128, 128, 0};
	public static final short  TYPE_ID = 19;
	public static final String DESCRIPTION = "";
	@Override
	public short getSortIndex() {
		return TYPE_ID;
	}
	@Override
	public String getName() {
		return DESCRIPTION;
	}
	@Override
	public short[] getLookupTable() {
		// Returns the shared static array itself, so any change a caller makes to it affects every
		// user of the class.
		return VALUES;
	}
}
