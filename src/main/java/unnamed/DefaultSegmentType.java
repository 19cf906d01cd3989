/*
 * A fixed registry entry that reports an empty name, a sort index of 60 and the three-value lookup
 * table {153, 51, 0}.
 */
package unnamed;

public final class DefaultSegmentType extends TagRegistry {

    public final static String NAME = "";

    public final static short SIZE = 60;

    public final static short[] COLOR = {153, 51, 0};

    @Override
    public short[] getLookupTable() {
        return COLOR;
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public short getSortIndex() {
        return SIZE;
    }
}
