/*
 * Supplies fixed values to the TagRegistry contract: each override returns one of the static
 * constants below, which are a three-entry lookup table, a sort index of 63 and TAG.
 */
package unnamed;

public final class ConstantsInfo extends TagRegistry {

    @Override
    public short[] getLookupTable() {
        return CHANNEL_VALUES;
    }

    @Override
    public short getSortIndex() {
        return MAX_CODE_VALUE;
    }

    @Override
    public String getName() {
        return TAG;
    }

    public static final short[] CHANNEL_VALUES = { 51, 51, 51 };

    public static final short MAX_CODE_VALUE = 63;

    public static final String TAG = "";
}
