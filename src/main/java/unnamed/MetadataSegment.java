/*
 * Reads a segment header into a HeaderReader created once per instance. getHeaderLength returns
 * the total size that reader reports, and getDirectory hands out the same reader.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;

public class MetadataSegment extends MetadataHolder {

    private static final String CLASS_NAME = MetadataSegment.class.getName();

    private static final Logger2 LOGGER = Logger2.getLogger(CLASS_NAME);

    private final HeaderReader directory;

    /**
     * Creates a new instance of Segment
     */
    public MetadataSegment() {
        directory = new HeaderReader();
    }

    @Override
    public void readHeader(
            @Nonnull final ImageInput inputStream) throws IOException {
        // Rewinding to bit 0 makes the header read start at the stream's beginning whatever was
        // read before.
        inputStream.seekBits(0L);
        directory.read(inputStream, 0, inputStream.getByteOrder());
    }

    @Override
    public int getHeaderLength() {
        return directory.getTotalSize();
    }

    @Nonnull
    public HeaderReader getDirectory() {
        return directory;
    }
}
