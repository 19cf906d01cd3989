/*
 * Typed wrapper over BaseType built from an int or int array plus a string.
 */
package unnamed;

public class RationalValue extends BaseType {
    public static final RationalValue ZERO = new RationalValue(0, "");

    private RationalValue(final int i, final String s) {
        super(i, s);
    }

    private RationalValue(final int[] ints, final String s) {
        super(ints, s);
    }

    /**
     * Returns the shared ZERO instance whenever matches(size, 0) holds; any other size gets a new
     * instance.
     */
    public static RationalValue of(final int size) {
        if (matches(size, 0)) {
            return ZERO;
        }
        return new RationalValue(size, com.drew.lang.aUx.l(""));
    }
}
