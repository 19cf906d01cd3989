/*
 * Image reader provider that recognizes a TIFF-structured file by the make and model in its first
 * directory and hands matching input to a RawFrameReader.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageReader;

public class ImageReaderProvider2 extends ImageReaderProvider {
    private static final String className = ImageReaderProvider2.class.getName();
    private static final Logger2 logger = Logger2.getLogger(className);

    @Override // unnamed.ImageReaderProvider, javax.imageio.spi.ImageReaderWriterSpi, javax.imageio.spi.IIOServiceProvider
    public String getDescription(Locale locale) {
        return Guid.unscramble("");
    }

    @Override // unnamed.ImageReaderProvider
    public boolean checkSignature(ImageInput in) throws IOException {
        // Seeks to the start first, so the header is read no matter where earlier probes left the
        // stream.
        in.seek(0L);
        long offset = TiffImageReader.readIfdOffset(in, null);
        HeaderReader2 ifd = new HeaderReader2();
        ifd.readDirectory(in, offset);
        // A directory with no entries has no make or model to test, so the input is rejected.
        if (ifd.isEmpty()) {
            return false;
        }
        String name = ifd.getMake();
        String w = ifd.getModel();
        // Accepts only when make starts with one prefix and model is present and does not start
        // with another; both are upper-cased first, so case in the file doesn't matter.
        if (name != null && name.toUpperCase().startsWith(CheckedMath.decodeText("")) && w != null && !w.toUpperCase().startsWith(Guid.unscramble(""))) {
            return true;
        }
        // Rejected input is logged at debug level with its make and model.
        logger.debug(CheckedMath.decodeText(""), name, w);
        return false;
    }

    @Override // unnamed.ImageReaderProvider, javax.imageio.spi.ImageReaderSpi
    public ImageReader createReaderInstance(Object extension) throws IOException {
        return new RawFrameReader(this, extension);
    }

    public ImageReaderProvider2() {
        super(CheckedMath.decodeText(""), Guid.unscramble(""), CheckedMath.decodeText(""), RawFrameReader.class);
    }
}
