package unnamed;

/**
 * A block of bytes at an offset of a TIFF file (image data of a strip or tile, a thumbnail): a {@link ByteDataFrame}
 * whose width is the offset and whose height is the length.
 */
public abstract class ByteData extends ByteDataFrame {

    /**
     * offset is where the block starts in the file, length how many bytes it spans.
     */
    public ByteData(int offset, int length, byte[] data) {
        super(offset, length, data);
    }
}
