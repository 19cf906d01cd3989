package unnamed;

/**
 * Formula values compared by identity: the missing argument, the empty cell, the wrong-type error.
 */
public final class PixelConstants {

    /** An argument left out of a call, as in {@code IF(A1,,B1)}. */
    public static final Pixel NULL = new MissingArgument();

    /** The value of an empty cell. */
    public static final Pixel SENTINEL = BlankValue.INSTANCE;

    /** The value of an empty cell, as an evaluation records its inputs. */
    public static final Pixel VIEWPORT = BlankValue.INSTANCE;

    /** The result for an argument of the wrong type. */
    public static final Pixel FALLBACK = ErrorValue.VALUE_INVALID;

    private PixelConstants() {
    }

    /**
     * Private, so NULL is its only instance and can be matched with ==. SENTINEL and VIEWPORT hold
     * one object, so == cannot tell them apart.
     */
    private static final class MissingArgument implements Pixel {
    }
}
