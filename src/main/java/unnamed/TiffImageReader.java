/*
 * Reads TIFF-structured image files through a pluggable directory record class and metadata class.
 * prepare finds the first image directory from the byte-order mark, magic number and offset, reads
 * it, and attaches its extra, nested, record and GPS sub-directories. It then builds the metadata
 * object by reflection and loads it from the input. Each per-image accessor checks the index and
 * calls readImageIfNeeded before reading from cachedMetadata cast to RawFrame, so the metadata
 * class must produce RawFrame instances.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.ByteOrder;

import javax.annotation.Nonnegative;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

public abstract class TiffImageReader extends AbstractImageReader
{
    /**
     * These are 0x4949 and 0x4D4D, the TIFF byte-order marks for little and big endian, and
     * readByteOrder compares against the same literals.
     */
    private static final short littleEndianMarker = 18761;
    private static final short bigEndianMarker = 19789;
    /**
     * readIfdOffset accepts this magic value or any larger one.
     */
    private static final short tiffMagic = 42;
    /**
     * Needs a public constructor taking ImagePlane, ImageInput and MetadataHolder, which
     * createMetadata looks up.
     */
    private Class metadataClass;
    /**
     * Instantiated through its no-argument constructor by createRecord and cast to ImagePlane.
     */
    public Class recordClass;
    private static final String className;
    private static final Logger2 logger2;

    @Override
    public BufferedImage readAsRaster(final int i) throws IOException {
        TiffImageReader.logger2.log(Record.decode(""), i, this.input);
        this.checkImageIndex(i);
        this.readImageIfNeeded(i);
        final BufferedImage bufferedImage = this.createBufferedImage();
        TiffImageReader.logger2.log(DebugText.decode(""), bufferedImage);
        return bufferedImage;
    }

    @Override
    public ImagePlane getImagePlane() throws IOException {
        TiffImageReader.logger2.log(Record.decode(""), this.input);
        // The header is read first and the stream is then rewound, so that readIfdOffset can skip
        // the header length itself, starting from byte 0.
        this.metadata.readHeader(this.input);
        this.input.seek(0L);
        long offset = readIfdOffset(this.input, this.metadata);
        // readIfdOffset already includes the header length, so for example a 12-byte header with a
        // stored offset of 8 gives 20.
        if (offset == 20L) {
            // a first directory offset of 20 is moved back by 12
            offset -= 12L;
            this.input.seekBits(12L);
        }
        final HeaderReader2 record = this.newRecord();
        record.readDirectory(this.input, offset);
        return record;
    }

    public void checkThumbnailIndex(final int n) throws IOException {
        if (n >= this.getNumThumbnails(0)) {
            // Only the upper bound is checked, and the count always comes from image 0, whatever
            // image the caller is working on.
            throw new IndexOutOfBoundsException(Record.decode("") + n);
        }
    }

    public TiffImageReader(final ImageReaderSpi imageReaderSpi, final Class recordClass, final Class metadataClass) {
        super(imageReaderSpi);
        this.recordClass = recordClass;
        this.metadataClass = metadataClass;
    }

    @Override
    public BufferedImage readThumbnailRaw(final int n, final int n2) throws IOException {
        this.checkImageIndex(n);
        this.readImageIfNeeded(n);
        this.checkThumbnailIndex(n2);
        final ThumbnailInfo[] thumbnails = ((RawFrame)this.cachedMetadata).getThumbnails();
        return thumbnails[n2].read(this.input);
    }

    @Override
    public int getWidth(@Nonnegative final int i) throws IOException {
        this.checkImageIndex(i);
        this.readImageIfNeeded(i);
        return ((RawFrame)this.cachedMetadata).getWidth();
    }

    public static long readIfdOffset(final ImageInputStream imageInputStream, final MetadataHolder metadataHolder) throws IOException {
        TiffImageReader.logger2.log(Record.decode(""), imageInputStream, metadataHolder);
        // A null holder means no leading header, so the TIFF header starts at the current
        // position.
        int headerLength = 0;
        if (metadataHolder != null) {
            headerLength = metadataHolder.getHeaderLength();
        }
        // The skip is relative to the current position, so the stream must sit at the file start;
        // getImagePlane seeks to 0 before calling.
        imageInputStream.skipBytes(headerLength);
        final long streamPosition = imageInputStream.getStreamPosition();
        TiffImageReader.logger2.logDetail(DebugText.decode(""), streamPosition);
        // Sets the stream's byte order before the magic and offset are read, so both use the
        // file's endianness.
        readByteOrder(imageInputStream);
        final short magic = imageInputStream.readShort();
        if (magic < 42) {
            throw new IOException(Record.decode("") + magic);
        }
        // Read as unsigned 32 bits and shifted by the header length, because TIFF offsets count
        // from the TIFF header, not from the file start.
        final long n = imageInputStream.readUnsignedInt() + headerLength;
        TiffImageReader.logger2.logValue(DebugText.decode(""), n);
        return n;
    }

    public void copyMetadata(final int width, final int height, final int bitDepth, final RasterDecoder rasterDecoder) {
        // The root directory is used without a null check, so it must exist. The image directory
        // may be null, and then only width, height, bit depth and predictor are set.
        final HeaderReader2 imageDir = ((RawFrame)this.cachedMetadata).getImageDirectory();
        final HeaderReader2 rootDir = ((RawFrame)this.cachedMetadata).getRootDirectory();
        rasterDecoder.setWidth(width);
        rasterDecoder.setHeight(height);
        rasterDecoder.setBitDepth(bitDepth);
        if (rootDir.hasPredictor()) {
            rasterDecoder.setOffsets(rootDir.getPredictor());
        }
        if (imageDir != null && imageDir.hasSampleFormat()) {
            rasterDecoder.setLookupTable(imageDir.getSampleFormat());
        }
        if (imageDir != null && imageDir.hasTileIndex()) {
            rasterDecoder.setTileIndex(imageDir.getTileIndexEntry().getValue());
        }
        if (imageDir != null && imageDir.hasRowStep()) {
            rasterDecoder.setRowStep(imageDir.getRowStep());
        }
        // For tiled images the counts round up, e.g. width 4000 with 256-wide tiles gives (4000 +
        // 255) / 256 = 16 tiles across, and length 3000 with 256-long tiles gives 12 down.
        if (imageDir != null && imageDir.isTiled()) {
            final int imageWidth = imageDir.getImageWidth();
            final int imageLength = imageDir.getImageLength();
            final int tileWidth = imageDir.getTileWidth();
            final int tileLength = imageDir.getTileLength();
            rasterDecoder.setPass(tileWidth);
            rasterDecoder.setSamplesPerPixel(tileLength);
            rasterDecoder.setScanlineStride((imageWidth + tileWidth - 1) / tileWidth);
            rasterDecoder.setRowsPerStrip((imageLength + tileLength - 1) / tileLength);
            rasterDecoder.setChannelOrder(imageDir.getTileOffsets());
        }
        // Runs after the tiled branch, so when both apply, the strip-row value replaces the tile
        // count set above.
        if (imageDir != null && imageDir.hasStripRows()) {
            rasterDecoder.setRowsPerStrip(imageDir.getStripRows());
        }
    }

    @Override
    public final int getNumThumbnails(@Nonnegative final int n) throws IOException {
        this.checkImageIndex(n);
        this.readImageIfNeeded(n);
        return ((RawFrame)this.cachedMetadata).getThumbnails().length;
    }

    @Override
    public int getThumbnailWidth(final int n, final int n2) throws IOException {
        this.checkImageIndex(n);
        this.readImageIfNeeded(n);
        this.checkThumbnailIndex(n2);
        return ((RawFrame)this.cachedMetadata).getThumbnailWidth(n2);
    }

    public void createRecord() throws IOException {
        TiffImageReader.logger2.log(DebugText.decode(""));
        try {
            // Any failure here, such as a missing no-argument constructor, is rethrown as an
            // unchecked exception.
            this.pending = (ImagePlane)this.recordClass.newInstance();
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        TiffImageReader.logger2.logValue(Record.decode(""), this.recordClass);
        // Relies on readSubIfds having stored the extra directory on currentImage just before
        // calling this.
        final HeaderReader2 exifReader = (HeaderReader2)this.currentImage.getChild("");
        final int offset = exifReader.getRecordOffset();
        // The record is read at the offset the extra directory gives and is then attached to that
        // directory.
        this.pending.readDirectory(this.input, offset);
        exifReader.putChild("", this.pending);
        TiffImageReader.logger2.log(DebugText.decode(""), this.pending);
    }

    @Override
    public int getThumbnailHeight(final int n, final int n2) throws IOException {
        this.checkImageIndex(n);
        this.readImageIfNeeded(n);
        this.checkThumbnailIndex(n2);
        return ((RawFrame)this.cachedMetadata).getThumbnailHeight(n2);
    }

    @Override
    public final int getHeight(@Nonnegative final int i) throws IOException {
        this.checkImageIndex(i);
        this.readImageIfNeeded(i);
        return ((RawFrame)this.cachedMetadata).getHeight();
    }

    public void readSubIfds(final ImagePlane imagePlane) throws IOException {
        // Reads the extra directory, its record if it has one and its nested directory, each at an
        // offset held by its parent, and attaches each to that parent.
        if (((HeaderReader2)imagePlane).hasExtraDirectory()) {
            final HeaderReader2 exifReader = new HeaderReader2();
            exifReader.readDirectory(this.input, ((HeaderReader2)imagePlane).getExtraDirectoryOffset());
            imagePlane.putChild("", exifReader);
            TiffImageReader.logger2.log(Record.decode(""), exifReader);
            // The extra directory is already attached to the current image at this point, which
            // createRecord needs in order to find it.
            if (exifReader.hasRecord()) {
                this.createRecord();
            }
            if (exifReader.hasNestedDirectory()) {
                final HeaderReader2 exifReader2 = new HeaderReader2();
                exifReader2.readDirectory(this.input, exifReader.getNestedDirectoryOffset());
                exifReader.putChild("", exifReader2);
                TiffImageReader.logger2.log(DebugText.decode(""), exifReader2);
            }
        }
        // Checked independently of the extra directory, so a file may have either, both or
        // neither.
        if (((HeaderReader2)imagePlane).hasGpsDirectory()) {
            final HeaderReader2 exifReader3 = new HeaderReader2();
            exifReader3.readDirectory(this.input, ((HeaderReader2)imagePlane).getGpsDirectoryOffset());
            imagePlane.putChild("GPS", exifReader3);
            TiffImageReader.logger2.log(Record.decode(""), exifReader3);
        }
    }

    @Override
    public void prepare() throws IOException {
        // currentImage must be set before readSubIfds runs, because createRecord reads it from the
        // field.
        this.currentImage = this.getImagePlane();
        TiffImageReader.logger2.log(DebugText.decode(""), this.currentImage);
        this.readSubIfds(this.currentImage);
        // The metadata is built from the plane only after all sub-directories are attached, and it
        // is then loaded from the same input.
        this.cachedMetadata = this.createMetadata(this.currentImage, null);
        ((RawFrame) this.cachedMetadata).load(this.input);
    }

    /**
     * Public and non-final, so a subclass can return its own HeaderReader2 type for the first
     * directory.
     */
    public HeaderReader2 newRecord() {
        return new HeaderReader2();
    }

    public static void readByteOrder(final ImageInputStream imageInputStream) throws IOException {
        // Both accepted marks have two equal bytes, so the stream's byte order at this point does
        // not change the value read.
        final short marker = imageInputStream.readShort();
        if (marker == 18761) {
            imageInputStream.setByteOrder(ByteOrder.LITTLE_ENDIAN);
        }
        else {
            if (marker != 19789) {
                // Any other mark fails with its hex value in the message.
                throw new IOException(Record.decode("") + Integer.toHexString(marker));
            }
            imageInputStream.setByteOrder(ByteOrder.BIG_ENDIAN);
        }
        TiffImageReader.logger2.logValue(DebugText.decode(""), imageInputStream.getByteOrder());
    }

    @Override
    public ImageMetadata createMetadata(final ImagePlane imagePlane, final ImagePlane imagePlane2) {
        final Class[] parameterTypes = { ImagePlane.class, ImageInput.class, MetadataHolder.class };
        try {
            // The constructor is looked up on every call, and any failure, including an exception
            // thrown by the constructor, is rethrown as RuntimeException.
            return (ImageMetadata)this.metadataClass.getConstructor(parameterTypes).newInstance(imagePlane, this.input, this.metadata);
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    static {
        className = TiffImageReader.class.getName();
        logger2 = Logger2.getLogger(TiffImageReader.className);
    }
}
