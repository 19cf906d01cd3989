package unnamed;

/**
 *
 * Abstract class for source objects which are computed based on a single
 * source. The source on which computation is performed is provided by the
 * {@link #delegate} field.
 *
 */
public abstract class DelegatingImage extends ForwardingSource implements ImageSource {

    public static final char NAME_CHAR = 'C';

    /**
     * The source that calls are delegated to.
     */
    public ImageSource delegate;

    /**
     * Creates a new DelegatingImage for the given source.
     *
     * @param delegate source computation is delegated to
     */
    public DelegatingImage(ImageSource delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    public int getWidth() {
        return delegate.getWidth();
    }

    public int getHeight() {
        return delegate.getHeight();
    }

    private static final String[][] LOOKUP_TABLE = new String[][]{
        new String[]{
            BitOutputBuffer.xorDecode(""),
            ObservationBank.decode(""),
            BitOutputBuffer.xorDecode(""), ObservationBank.decode("")},
        new String[]{
            BitOutputBuffer.xorDecode(""),
            ObservationBank.decode(""),
            BitOutputBuffer.xorDecode(""), ObservationBank.decode("")}
    };

    public static String[][] getLookupTable() {
        return LOOKUP_TABLE;
    }

    public Cell getCellAt(int x, int y) {
        return this.delegate.getCellAt(x, y);
    }
}
