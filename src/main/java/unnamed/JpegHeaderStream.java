package unnamed;

import java.io.InputStream;

/**
 * Prepends the JPEG start-of-image marker (0xFF 0xD8) to the data before
 * the stream is opened.
 */
public class JpegHeaderStream extends ImageSegment {
    public final SegmentOwner source;
    
    /**
     * Creates a JPEG header stream.
     * 
     * @param source	the owning object.
     * @param input		the image source.
     * @param begin		passed on to the base class.
     * @param length	passed on to the base class.
     */
    public JpegHeaderStream(final SegmentOwner source, final ImageInput input, final int begin, final int length) {
        super(input, begin, length);
        this.source = source;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public InputStream openStream(final byte[] jpegDecodeTable) {
        final byte[] header = new byte[jpegDecodeTable.length + 2];
        header[0] = (byte)0xff;
        header[1] = (byte)0xd8;
        System.arraycopy(jpegDecodeTable, 0, header, 2, jpegDecodeTable.length);
        return super.openStream(header);
    }
}
