package unnamed;

/** A colour of the standard cell palette: its palette index 47 and its red, green and blue levels. */
public final class LimitTag extends TagRegistry {

	public static final String DESCRIPTION = "";
	/**
	 * Red, green and blue levels; getLookupTable hands out this array itself, not a copy.
	 */
	public static final short[] SIGNATURE = new short[] { 255, 204, 153 };
	public static final short TYPE_CODE = 47;

	@Override
	public short[] getLookupTable(){
		return SIGNATURE;
	}

	@Override
	public String getName(){
		return DESCRIPTION;
	}

	@Override
	public short getSortIndex(){
		return TYPE_CODE;
	}
}
