package unnamed;

/**
 * The value of an empty cell.
 */
public final class BlankValue implements Pixel {

    public static final BlankValue INSTANCE = new BlankValue();

    /**
     * Private, so INSTANCE is the only blank value and identity tests work.
     */
    private BlankValue() {
    }
}
