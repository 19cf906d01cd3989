package unnamed;

/**
 * The value a formula takes where an argument or result is left empty.
 */
public final class PixelDefaults {

    /**
     * The same object as BlankValue.INSTANCE, so == tests match it.
     */
    public static final Pixel DEFAULT = BlankValue.INSTANCE;

    private PixelDefaults() {
    }
}
