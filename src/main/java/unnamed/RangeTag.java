package unnamed;

/** A colour of the standard cell palette: its palette index 15 and its red, green and blue levels. */
public final class RangeTag extends TagRegistry {

	public static final String DESCRIPTION = "";
	/**
	 * This array is shared: a caller writing into the returned table changes the colour for every
	 * user.
	 */
	public static final short[] SIGNATURE = new short[] { 0, 255, 255 };
	public static final short TYPE_CODE = 15;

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
