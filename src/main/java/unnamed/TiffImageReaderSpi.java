/*
 * Image reader provider that accepts a TIFF stream when its first directory yields a make
 * beginning with a fixed prefix. It creates RawFrameReader instances for the streams it accepts.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.imageio.ImageReader;

public class TiffImageReaderSpi extends ImageReaderProvider {

  private final static String CLASS_NAME = TiffImageReaderSpi.class.getName();

  private static final Logger2 LOGGER = Logger2.getLogger(CLASS_NAME);

  @Override
  @Nonnull
  public String getDescription(Locale locale) {
    return com.drew.imaging.tiff.AUx.l("");
  }

  @Override
  public boolean checkSignature(@Nonnull ImageInput input) throws IOException {
    // Seeking to 0 first makes the check independent of where earlier reads left the stream.
    input.seek(0);

    long headerOffset = TiffImageReader.readIfdOffset(
        input, null
    );
    HeaderReader2 directory = new HeaderReader2();
    directory.readDirectory(
        input,
        headerOffset
    );

    // A stream whose directory holds no entries is rejected before the make and model are read.
    if (directory.isEmpty()) {
      return false;
    }

    String manufacturer = directory.getMake();
    String model = directory.getModel();

    // The make is uppercased before the prefix test, so lowercase makes match too. A missing make
    // falls through to the log and returns false.
    if (
        manufacturer != null &&
            manufacturer.toUpperCase().startsWith(ReaderTexts.decode(""))
    ) {
      return true;
    }

    // Each rejection logs the make and model that were found.
    LOGGER.debugPair(
        com.drew.imaging.tiff.AUx.l(""),
        manufacturer,
        model
    );

    return false;
  }

  public TiffImageReaderSpi() {
    super(
        ReaderTexts.decode(""),
        com.drew.imaging.tiff.AUx.l(""),
        ReaderTexts.decode(""),
        RawFrameReader.class
    );
  }

  @Override
  @Nonnull
  public ImageReader createReaderInstance(Object pExtension) throws
      IOException {
    return new RawFrameReader(this, pExtension);
  }
}
