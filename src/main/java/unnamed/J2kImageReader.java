package unnamed;

import javax.annotation.CheckForNull;
import javax.imageio.spi.ImageReaderSpi;

/**
 * The JPEG 2000 image reader its provider creates: the box-structured JPEG 2000 reader, with the extension object the
 * provider was asked for.
 */
public class J2kImageReader extends Jpeg2000ThumbnailReader {

    /**
     * Null when the provider was given no extension object.
     */
    @CheckForNull
    private final Object extension;

    public J2kImageReader(ImageReaderSpi provider, @CheckForNull Object extension) {
        super(provider);
        this.extension = extension;
    }
}
