/*
 * Reads raster data whose layout comes from the directory of a MetadataSegment. readRaster creates
 * an InterleavedTileReader, configures it through configureOutput, and lets it read from the
 * input. getImagePlane reads the segment from the input, sets the input length and position from
 * it, and parses a HeaderReader2 chunk at the start that findImageStart returns.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.imageio.spi.ImageReaderSpi;

/**
 * Image reader that sets up its raster from the metadata segment's directory.
 */
public class MetadataImageReader extends TiffImageReader {

    private static final String CLASS_NAME = MetadataImageReader.class.getName();
    private static final Logger2 LOG = Logger2.getLogger(CLASS_NAME);

    public MetadataImageReader(@Nonnull ImageReaderSpi originatingProvider, @CheckForNull Object inputFactory) {
        super(originatingProvider, ChunkReader2.class, TiffMetadata.class);

        // Replaces the inherited metadata with a MetadataSegment, because configureOutput casts
        // metadata to that type.
        metadata = new MetadataSegment();
    }

    /**
     * Configures the tile reader from the directory of the metadata segment.
     */
    public void configureOutput(@Nonnull RasterDecoder tile) {
        final HeaderReader directory = ((MetadataSegment) metadata).getDirectory();
        final MessageKey range = directory.getPages();
        final boolean interleaved = range.isHalf();
        tile.setWidth(range.computeTotal());
        tile.setHeight(range.computeTotalMinusOne());
        // Each margin is half the difference between the full size and the used size: valueA 100
        // and heightValue 80 give 10. Integer division drops the half on odd differences.
        int tileHeight = (range.getValueA() - range.getHeightValue()) / 2;
        int offsetX = (range.getValueB() - range.getWidthValue()) / 2;
        ((InterleavedTileReader)(tile)).setRowWidth(range.getValueB());
        ((InterleavedTileReader)(tile)).setRowCount(range.getValueA());
        ((InterleavedTileReader)(tile)).setInterleaved(interleaved);
        ((InterleavedTileReader)(tile)).setTileHeight(range.getWidthValue() / (interleaved ? 1 : 2));
        ((InterleavedTileReader)(tile)).setTileDepth(tileHeight);
        ((InterleavedTileReader)(tile)).setOffsetY(offsetX);
        // The bit depth is fixed at 12 whatever the directory holds.
        tile.setBitDepth(12);
        ((TiffMetadata)(cachedMetadata)).initialize();
        // The directory's getHeight value is what gets used as the stream start offset for the
        // tile.
        final int offset = directory.getHeight();
        tile.setStreamStart((long)offset);
        tile.setRowStep(directory.getRowStep());
        tile.setOffsets(new byte[] {});
        tile.setTileIndex(0);
    }

    /**
     * Read the raster from the stream.
     */
    @Override
    @Nonnull
    public WritableRaster readRaster()throws IOException {
        LOG.debug(Strings3.decode(("")), this.input);
        long startTime = System.currentTimeMillis();
        InterleavedTileReader tile = new InterleavedTileReader();
        // The tile must be fully configured before it is given the input and this reader.
        configureOutput(tile);
        LOG.trace(EncodedLogText.decode(("")), tile);
        WritableRaster raster = tile.readRaster(input, this);
        LOG.info(Strings3.decode(("")),
                                (System.currentTimeMillis() - startTime)
                        );
        return raster;
    }

    /**
     * Read the image plane from the stream.
     */
    @Override
    @Nonnull
    public ImagePlane getImagePlane() throws IOException {
        LOG.debug(EncodedLogText.decode(("")), this.input);
        // The segment is read first because its length and offset drive the setLength and seek
        // calls that follow.
        metadata.read(input);
        input.setLength((long) metadata.getLength());
        input.seek(metadata.getOffset());
        // The header chunk is parsed from the position that findImageStart returns, not from the
        // segment offset itself.
        long start = findImageStart(input, metadata);
        HeaderReader2 header = new HeaderReader2();
        header.readChunk(input, start);
        return header;
    }
}
