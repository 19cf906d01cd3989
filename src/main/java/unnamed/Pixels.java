package unnamed;

/**
 * The answers of the test whether an argument is a reference: {@link #RASTER} for a cell or region
 * reference, {@link #DEFAULT} for anything else.
 */
public final class Pixels {

    /**
     * The same objects as BooleanValue3.TRUE and FALSE.
     */
    public static final Pixel RASTER = BooleanValue3.TRUE;

    public static final Pixel DEFAULT = BooleanValue3.FALSE;

    private Pixels() {
    }
}
