package unnamed;

/** A colour of the standard cell palette: its palette index 57 and its red, green and blue levels. */
public final class GroupTag extends TagRegistry {

	public static final String DESCRIPTION = "";
	/**
	 * getLookupTable hands out this array itself, so writing into it changes it for every caller.
	 */
	public static final short[] SIGNATURE = new short[] { 51, 153, 102 };
	public static final short TYPE_CODE = 57;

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
