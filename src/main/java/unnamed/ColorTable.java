/*
 * Supplies constant answers to the inherited TagRegistry methods: the shared three-element
 * TINT_VALUES array as lookup table, 61 as sort index, and the empty label as name.
 */
package unnamed;

public final class ColorTable extends TagRegistry {
	public static final String EMPTY_LABEL = "";
	public static final short DEFAULT_LEVEL = 25;
	public static final short[] TINT_VALUES = new short[]{153, 51, 102};
	public static final short DEFAULT_INDEX = 61;

	@Override
	public short[] getLookupTable() {
		return TINT_VALUES;
	}

	@Override
	public short getSortIndex() {
		return DEFAULT_INDEX;
	}

	@Override
	public String getName() {
		return EMPTY_LABEL;
	}
}
