/*
 * Gives the TagRegistry it extends a fixed three-value lookup table, an empty name and a fixed
 * sort index.
 */
package unnamed;

public final class DarkMagentaColor extends TagRegistry {

	public static final String DESCRIPTION = "";
	public static final short[] SIGNATURE = new short[] { 102, 0, 102 };
	public static final short TYPE_CODE = 28;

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
