package unnamed;

/** A colour of the standard cell palette: its palette index 41 and its red, green and blue levels. */
public final class ScaleTag extends TagRegistry {

	public static final String DESCRIPTION = "";
	/**
	 * Red, green and blue in that order; callers get this same array.
	 */
	public static final short[] SIGNATURE = new short[] { 204, 255, 255 };
	/**
	 * getSortIndex returns this palette index.
	 */
	public static final short TYPE_CODE = 41;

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
