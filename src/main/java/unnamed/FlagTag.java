package unnamed;

/** A colour of the standard cell palette: its palette index 54 and its red, green and blue levels. */
public final class FlagTag extends TagRegistry {

	public static final String DESCRIPTION = "";
	public static final short[] SIGNATURE = new short[] { 102, 102, 153 };
	public static final short TYPE_CODE = 54;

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
