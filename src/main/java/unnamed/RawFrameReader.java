package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnull;
import javax.imageio.spi.ImageReaderSpi;

public class RawFrameReader extends RawImageReaderBase {

    private static final Logger2 logger = Logger2.forName(RawFrameReader.class.getName());
  private static final String className2 = RawFrameReader.class.getName();

  public RawFrameReader(@Nonnull ImageReaderSpi originatingProvider, @Nonnull Object format) {
        super(originatingProvider, HeaderReader2.class, ShapeFilter.class);
    }

  @Override
  public void createRecord() throws IOException {
    String sourceName = ((HeaderReader2)header).getSourceName();
    logger.log(LogMessages.l(""), sourceName);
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
        HeaderReader2 header = ((RawMetadata) frame).getImageHeader();
    RasterAssembler manager = new RasterAssembler();
        int imageWidth = header.getWidth();
        int imageHeight = header.getHeight();
        int componentCount = header.getBandCounts()[0];
    copyMetadata(imageWidth, imageHeight, componentCount, manager);


    if (!header.isTiled()) {
            input.seek(header.getOffset());
    }
        WritableRaster raster = manager.assemble(input, this);

        logger.log(ParserStrings.l(""), System.currentTimeMillis() - started);
    return raster;
    }
}
