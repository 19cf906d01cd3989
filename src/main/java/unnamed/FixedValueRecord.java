/*
 * Fixed-value registry entry whose getters return constants: the name NAME, the shared CODES array
 * as lookup table, and SIZE as sort index.
 */
package unnamed;

public final class FixedValueRecord extends TagRegistry {

    public static final String NAME = "";
    public static final short[] CODES = {0, 0, 128};


    public static final short SIZE = 18;
    public static final short FLAGS = 32;

    @Override
	public String getName() {
		return NAME;
	}


    @Override
	public short[] getLookupTable() {
    	return CODES;
    }


    @Override
    public short getSortIndex() {
        return SIZE;
    }

}
