/*
 * TIFF-based reader for RawFrame images. createRecord can switch the record class to BoxHandler
 * when the trimmed make string equals a fixed value. readRaster copies the header's width, height
 * and band count into a RasterDecoder and lets it read the pixels from input. It logs the time
 * taken in milliseconds.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnull;
import javax.imageio.spi.ImageReaderSpi;

public class RawFrameReader extends TiffImageReader {

    private static final Logger2 logger = Logger2.forName(RawFrameReader.class.getName());
  private static final String className2 = RawFrameReader.class.getName();

  public RawFrameReader(@Nonnull ImageReaderSpi originatingProvider, @Nonnull Object format) {
        super(originatingProvider, HeaderReader2.class, RawFrame.class);
    }

  @Override
  public void createRecord() throws IOException {
    String sourceName = ((HeaderReader2)currentImage).getMake();
    logger.log(LogMessages.l(""), sourceName);
    // A null make keeps the default record class. The switch must happen before the superclass
    // call below runs.
    if(sourceName!=null){
      sourceName = sourceName.trim();
      if(ParserStrings.l("").equals(sourceName)){
        recordClass = BoxHandler.class;
      }
    }

    super.createRecord();
  }

  @Nonnull
  @Override
  public WritableRaster readRaster() throws IOException {
        logger.log(LogMessages.l(""), input);
        long started = System.currentTimeMillis();
        HeaderReader2 header = ((RawFrame) cachedMetadata).getHeader();
    RasterDecoder manager = new RasterDecoder();
        int imageWidth = header.getWidth();
        int imageHeight = header.getHeight();
        // Only the first entry of the band counts is used as the component count.
        int componentCount = header.getBandCounts()[0];
    copyMetadata(imageWidth, imageHeight, componentCount, manager);


    // Untiled data is read from the header's offset. For tiled data the stream position is left as
    // it is, for the RasterDecoder to handle.
    if (!header.isTiled()) {
            input.seek(header.getOffset());
    }
        WritableRaster raster = manager.readRaster(input, this);

        logger.log(ParserStrings.l(""), System.currentTimeMillis() - started);
    return raster;
    }
}
