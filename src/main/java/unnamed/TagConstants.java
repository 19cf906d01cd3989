/*
 * Registry entry whose name, sort index and lookup table are fixed constants; getLookupTable
 * returns the shared VERSION array itself, so writing into it changes it for every caller.
 */
package unnamed;

public final class TagConstants extends TagRegistry {

    public static final short[] VERSION = new short[]
        {
          0, 51, 0
        };

    public static final short TAG_TYPE = 0x003A; // 58

    public static final String LABEL = "";

    @Override
    public String getName() {
        return LABEL;
    }

    @Override
    public short getSortIndex() {
        return TAG_TYPE;
    }

    @Override
    public short[] getLookupTable() {
        return VERSION;
    }
}
