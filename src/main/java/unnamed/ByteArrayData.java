package unnamed;

/**
 * A reader's base over a byte array it holds.
 */
public class ByteArrayData {

    /**
     * The array is held as given, not copied; subclasses read it in place.
     */
    protected final byte[] data;

    public ByteArrayData(byte[] data) {
        this.data = data;
    }
}
