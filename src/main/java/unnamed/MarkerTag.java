package unnamed;

/** A colour of the standard cell palette: its palette index 59 and its red, green and blue levels. */
public final class MarkerTag extends TagRegistry {

	public static final String DESCRIPTION = "";
	/**
	 * Returned as is, so a caller can change these shared levels.
	 */
	public static final short[] SIGNATURE = new short[] { 51, 51, 0 };
	public static final short TYPE_CODE = 59;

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
