/*
 * Reads a raster image in three steps. getImagePlane reads the file header, sets the header's base
 * offset on the input, follows the first directory offset, reads that directory and then resets
 * the base offset to 0. readRaster configures a RasterBuffer first through writeHeader and then
 * from the first directory's offset, size and bit depth. It seeks the input to the data and
 * decodes a little-endian raster. readSubIfds wraps the superclass read in the same base-offset
 * set and reset, so later seeks are absolute.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;
import java.nio.ByteOrder;

import javax.annotation.Nonnull;
import javax.imageio.spi.ImageReaderSpi;

public class RasterImageReader2 extends TiffImageReader {

    private static final String CLASS_NAME4 = RasterImageReader2.class.getName();

    private static final Logger2 LOGGER = Logger2.getLogger(CLASS_NAME4);

    public void writeHeader(@Nonnull RasterDecoder decoder) {
        HeaderReader2 mdBGR = (HeaderReader2) this.currentImage;
        HeaderReader2 mdAux = (HeaderReader2) mdBGR.getString("");
        // This offset table is passed to the decoder as given.
        decoder.setOffsets(new byte[]{0, 1, 1, 2});
        decoder.setTileIndex(mdBGR.getHeader().getValue());
        ExtensionBase ani = (ExtensionBase) this.tiffMetadata;
        // readRaster sets the row step again after calling this, so its computed value replaces
        // any row step set here.
        if (ani.hasRowStep()) {
            decoder.setRowStep(ani.getRowStep());
        }
    }

    @Override
    @Nonnull
    public WritableRaster readRaster() throws IOException {
        LOGGER.debug(LogMessages.decode(""), this.input);
        long startTime = System.currentTimeMillis();
        RasterBuffer rasterDecoder = new RasterBuffer();
        writeHeader(rasterDecoder);
        // This cast relies on the ImageDirectory that the constructor stores in metadata.
        ImageDirectory imd = (ImageDirectory) this.metadata;
        Directory mdTile = imd.getFirst();
        long offset = mdTile.getOffset();
        int w = mdTile.getImageInfo().getImageSize().width;
        int h = mdTile.getImageInfo().getImageSize().height;
        this.input.seek(offset);
        LOGGER.debugValues(Labels2.decode(""), offset, w, h);
        rasterDecoder.setWidth(w);
        rasterDecoder.setHeight(h);
        rasterDecoder.setByteOrder(ByteOrder.LITTLE_ENDIAN);
        int bitsPerSample = mdTile.getImageInfo().getBitDepth();
        rasterDecoder.setBitDepth(bitsPerSample);
        // The row step is the pixel count divided by the bit depth, using integer division. For
        // example, 640 by 480 at 8 bits gives 38400. A bit depth of 0 throws ArithmeticException.
        int rowStep = (w * h) / bitsPerSample;
        rasterDecoder.setRowStep(rowStep);
        LOGGER.debugValues(LogMessages.decode(""), rasterDecoder);
        WritableRaster raster = rasterDecoder.createRasterBuffer(this.input, this);
        LOGGER.timing(Labels2.decode(""), System.currentTimeMillis() - startTime);
        return raster;
    }

    @Override
    public void readSubIfds(@Nonnull ImagePlane plane) throws IOException {
        // The sub-directory offsets are read relative to the header's base offset, which is
        // cleared afterwards for absolute reads.
        this.input.setBaseOffset((long) this.metadata.getBaseOffset());
        super.readSubIfds(plane);
        this.input.setBaseOffset(0L);
    }

    public RasterImageReader2(@Nonnull ImageReaderSpi originatingProvider, Object extendedMetadataReader) {
        super(originatingProvider, ExtensionBase.class, RasterMetadata.class);
        // Replaces the superclass metadata, so the header reads and the cast in readRaster use an
        // ImageDirectory.
        this.metadata = new ImageDirectory();
    }

    @Override
    @Nonnull
    public ImagePlane getImagePlane() throws IOException {
        LOGGER.debug(Labels2.decode(""), this.input);
        this.metadata.readHeader(this.input);
        this.input.setBaseOffset((long) this.metadata.getBaseOffset());
        this.input.seek(this.metadata.getFirstDirectoryOffset());
        long fdOffset = readDirectoryOffset(this.input, this.metadata);
        HeaderReader2 metadata = new HeaderReader2();
        metadata.readDirectory(this.input, fdOffset);
        this.input.setBaseOffset(0L);
        return metadata;
    }
}
