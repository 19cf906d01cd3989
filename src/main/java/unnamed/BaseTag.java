package unnamed;

/** A colour of the standard cell palette: its palette index 8 and its red, green and blue levels. */
public final class BaseTag extends TagRegistry {

	public static final String DESCRIPTION = "";
	public static final short[] LOOKUP = new short[] { 0, 0, 0 };
	public static final short TYPE_CODE = 8;

	@Override
	public short[] getLookupTable(){
		// Returns the shared array itself, so every caller sees one instance.
		return LOOKUP;
	}

	@Override
	public String getName(){
		return DESCRIPTION;
	}

	@Override
	public short getSortIndex(){
		// The palette index doubles as the sort index.
		return TYPE_CODE;
	}
}
