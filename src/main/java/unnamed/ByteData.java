package unnamed;

/**
 * A block of bytes at an offset of a TIFF file (image data of a strip or tile, a thumbnail).
 */
public abstract class ByteData extends SizedEntry {
    public final byte[] data;

    public ByteData(int offset, int length, byte[] data) {
        super(offset, length);
        this.data = data;
    }
}
