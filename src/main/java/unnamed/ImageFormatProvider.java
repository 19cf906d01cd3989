/*
 * ImageIO reader provider that creates RawFrameReader instances. checkSignature rewinds the input,
 * reads the first TIFF directory offset and parses that directory. It accepts the stream only when
 * the directory is not empty and its make, in upper case, starts with a fixed prefix. Rejected
 * makes are logged together with the model.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.imageio.ImageReader;

public class ImageFormatProvider extends ImageReaderProvider {
    private static final Logger2 log = Logger2.l(ImageFormatProvider.class.getName());

    public ImageFormatProvider() {
        super(com.drew.lang.AuX.l(""),
                Messages6.l(""),
                com.drew.lang.AuX.l(""),
                RawFrameReader.class);
    }

    @Nonnull
    @Override
    public ImageReader createReaderInstance(Object extension) throws IOException {
        // The extension object is passed unchanged to the new reader.
        return new RawFrameReader(this, extension);
    }

    @Override
    public boolean checkSignature(@Nonnull ImageInput source) throws IOException {
        // Rewinds to the start because the header offset is read from byte 0, whatever earlier
        // reads left behind.
        source.seek(0L);
        long magicNumber = TiffImageReader.readIfdOffset(source, null);
        HeaderReader2 tiffHandler = new HeaderReader2();
        tiffHandler.readDirectory(source, magicNumber);
        // A directory with no entries cannot be checked for a make, so the stream is rejected.
        if (tiffHandler.isEmpty()) {
            return false;
        } else {
            String type = tiffHandler.getMake();
            String subtype = tiffHandler.getModel();
            // A null make fails this test and goes to the logging branch.
            if (type != null && type.toUpperCase().startsWith(com.drew.lang.AuX.l(""))) {
                return true;
            } else {
                log.F(Messages6.l(""), type, subtype);
                return false;
            }
        }
    }

    @Override
    public String getDescription(Locale locale) {
        return Messages6.l("");
    }
}
