/*
 * Reads TIFF data from a NamedStreamSource and renders it. readContents checks the 8-byte header,
 * then walks the directories depth first and hands each field and each finished directory to a
 * listener, which can stop the walk at any point. readFirstDirectory builds on that walk for the
 * decoding, size, ICC and XMP services, and readMetadata and readDocumentParams use the full list.
 * render picks a decoder from the photometric tag and draws the directory's strips or tiles
 * through it. readHeader replaces the byte order that the constructor sets, and later directory
 * reads use the replaced order.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

/**
 * The TIFF image reader: reads the header and the directories (IFD0 and the images after it, with their EXIF, GPS
 * and interoperability sub-directories) of a TIFF file or of the EXIF block of a JPEG file, and renders a
 * directory's strips or tiles into an image.
 */
public class ImageRenderer2 extends ImageFormatReader implements TiffTagConstants, ByteDecoder {

    public static final String[] EXTENSIONS = {".tif", ".tiff"};

    public ImageRenderer2() {
        // Intel order is only a starting value; readHeader replaces it with the order the file
        // declares.
        setByteOrder(BYTE_ORDER_INTEL);
    }

    // ---- reading the directories

    private int toInt(byte[] bytes, int at, int byteOrder) {
        // Assembles four bytes in the given order; for bytes 01 02 03 04, Intel gives 0x04030201
        // and Motorola gives 0x01020304.
        int b0 = 0xff & bytes[at], b1 = 0xff & bytes[at + 1], b2 = 0xff & bytes[at + 2], b3 = 0xff & bytes[at + 3];
        if (byteOrder == BYTE_ORDER_INTEL) {
            return (b3 << 24) | (b2 << 16) | (b1 << 8) | b0;
        }
        return (b0 << 24) | (b1 << 16) | (b2 << 8) | b3;
    }

    private int toShort(byte[] bytes, int at, int byteOrder) {
        return decodeShort("", new byte[]{bytes[at], bytes[at + 1]}, byteOrder);
    }

    /** Reads the header: the byte order, the TIFF version 42 and the offset of the first directory. */
    private ArrayRecord readHeader(NamedStreamSource source) throws ConfigException, IOException {
        byte[] bytes = source.getBytes(0, 8);
        int byteOrder = 0xff & bytes[0];
        // The two order bytes must be equal and must be one of the two known markers; otherwise
        // the header is rejected.
        if (bytes[0] != bytes[1] || (byteOrder != BYTE_ORDER_INTEL && byteOrder != BYTE_ORDER_MOTOROLA)) {
            throw new ConfigException(ErrorReporter.describe(bytes));
        }
        setByteOrder(byteOrder);
        int version = toShort(bytes, 2, byteOrder);
        if (version != 42) {
            throw new ConfigException("" + version);
        }
        // The header's third value is the 32-bit offset of the first directory, taken from bytes 4
        // to 7.
        return new ArrayRecord(byteOrder, version, toInt(bytes, 4, byteOrder));
    }

    private static ExifEntryBase fieldTypeOf(int type) {
        // Linear search by the numeric field type; null tells readDirectory to skip the entry.
        for (int i = 0; i < FIELD_TYPES.length; i++) {
            if (FIELD_TYPES[i].tagType == type) {
                return FIELD_TYPES[i];
            }
        }
        return null;
    }

    private static Item tagOf(int tag, ExifEntryBase fieldType) {
        for (int i = 0; i < TIFF_TAGS.length; i++) {
            if (TIFF_TAGS[i].code == tag) {
                return TIFF_TAGS[i];
            }
        }
        // Tags missing from TIFF_TAGS still get an Item, named by their hex code, so unknown
        // fields are kept rather than dropped.
        return new Item("0x" + Integer.toHexString(tag), tag, fieldType);
    }

    /**
     * Reads the directory at the offset and hands it and its fields to the listener, then its sub-directories and,
     * unless told not to, the directories after it. Returns false once the listener wants no more.
     */
    private boolean readDirectory(NamedStreamSource source, int offset, int dirType, DecodeListener listener,
            boolean ignoreNext, HashSet visited) throws ConfigException, IOException {
        // A zero, negative, out-of-range or already visited offset ends this branch without error;
        // the visited set stops next-offset or sub-directory loops from recursing forever.
        if (offset <= 0 || offset + 2 > source.getLength() || !visited.add(Integer.valueOf(offset))) {
            return true;
        }
        int byteOrder = getByteOrder();
        // A directory holds a 2-byte entry count, then 12 bytes per entry (tag, type, count, value
        // or value offset), then a 4-byte offset to the next directory.
        int entryCount = toShort(source.getBytes(offset, 2), 0, byteOrder);
        byte[] entryBytes = source.getBytes(offset + 2, 12 * entryCount);
        int nextOffset = 0;
        // The next offset is read only if all four of its bytes fit in the source; otherwise it
        // stays 0 and the chain ends here.
        if (offset + 2 + 12 * entryCount + 4 <= source.getLength()) {
            nextOffset = toInt(source.getBytes(offset + 2 + 12 * entryCount, 4), 0, byteOrder);
        }
        ArrayList fields = new ArrayList();
        for (int i = 0; i < entryCount; i++) {
            int at = i * 12;
            int tag = toShort(entryBytes, at, byteOrder);
            int type = toShort(entryBytes, at + 2, byteOrder);
            int count = toInt(entryBytes, at + 4, byteOrder);
            byte[] valueBytes = new byte[4];
            System.arraycopy(entryBytes, at + 8, valueBytes, 0, 4);
            // The last four bytes are kept both raw, for values that fit inline, and as an int
            // offset for values stored elsewhere.
            int valueOffset = toInt(valueBytes, 0, byteOrder);
            ExifEntryBase fieldType = fieldTypeOf(type);
            if (fieldType == null || count < 0) {
                continue;
            }
            TagContext field = new TagContext(tag, dirType, tagOf(tag, fieldType), fieldType, count, valueOffset,
                    valueBytes, byteOrder);
            // When isDefined is false, the field is kept only if its range from valueOffset for
            // getLength bytes lies inside the source; the long cast stops a sum such as 0x7FFFFFF0
            // plus 32 from wrapping negative and passing the check.
            if (!fieldType.isDefined(field)
                    && (valueOffset < 0 || (long) valueOffset + field.getLength() > source.getLength())) {
                continue;
            }
            field.apply(source);
            fields.add(field);
            // A false from the listener aborts the whole walk; every recursive caller passes the
            // false up without reading further.
            if (!listener.addEntry(field)) {
                return false;
            }
        }
        ImageFrame frame = new ImageFrame(dirType, fields, offset, nextOffset);
        // Strip, tile and thumbnail bytes are loaded only when the listener asks for thumbnails,
        // so callers that only need metadata avoid reading the pixel data.
        if (listener.getReadThumbnails()) {
            if (frame.hasPairSegment()) {
                frame.setMetadata(readImageData(frame, source));
            }
            if (frame.hasPrimarySegment()) {
                MetadataLabelSource jpeg = frame.createPair();
                frame.setInfo(new ByteBlockDescriptor(jpeg.width, jpeg.height, source.getBytes(jpeg.width, jpeg.height)));
            }
        }
        // The directory goes to the listener after its fields and before its sub-directories, so
        // listeners see a parent before its children.
        if (!listener.addSegment(frame)) {
            return false;
        }
        Item[] subTags = {EXIF_OFFSET, GPS_OFFSET, INTEROP_OFFSET};
        // Sub-directories get negative type codes, while the main chain counts up from 0;
        // readMetadata counts only the non-negative codes as images.
        int[] subTypes = {-2, -3, -4};
        for (int i = 0; i < subTags.length; i++) {
            TagContext sub = frame.findSegment(subTags[i]);
            // ignoreNext is true here, so a sub-directory's own next link is never followed.
            if (sub != null && !readDirectory(source, sub.getIntValues()[0], subTypes[i], listener, true, visited)) {
                return false;
            }
        }
        if (!ignoreNext && nextOffset > 0) {
            // The next directory in the chain gets the following type code, so IFD0 is 0 and the
            // image after it is 1.
            return readDirectory(source, nextOffset, dirType + 1, listener, false, visited);
        }
        return true;
    }

    /** Reads the bytes of the directory's tiles or strips. */
    private EmptyResult readImageData(ImageFrame frame, NamedStreamSource source) throws ConfigException, IOException {
        ArrayList pairs = frame.getPixelPairs();
        ByteDataFrame[] blocks = new ByteDataFrame[pairs.size()];
        for (int i = 0; i < blocks.length; i++) {
            MetadataLabelSource pair = (MetadataLabelSource) pairs.get(i);
            blocks[i] = new SizedByteData(pair.width, pair.height, source.getBytes(pair.width, pair.height));
        }
        // Separated frames become strips. When ROWS_PER_STRIP is absent, the image height is used,
        // which treats the whole image as one strip.
        if (frame.isSeparated()) {
            int rowsPerStrip = Integer.MAX_VALUE;
            TagContext rows = frame.findSegment(ROWS_PER_STRIP);
            if (rows != null) {
                rowsPerStrip = rows.getIntValues()[0];
            } else {
                rowsPerStrip = frame.findSegment(IMAGE_LENGTH, true).getIntValues()[0];
            }
            return new StripData(blocks, rowsPerStrip);
        }
        // Other frames are read as tiles, which need both tile dimensions.
        return new TileData(blocks, frame.findSegment(TILE_WIDTH, true).getIntValues()[0],
                frame.findSegment(TILE_LENGTH, true).getIntValues()[0]);
    }

    /** Reads the header and the directories, handing them to the listener. */
    public ParseContext readContents(NamedStreamSource source, ReaderConfig listener)
            throws ConfigException, IOException {
        ArrayRecord header = readHeader(source);
        // If setHandler refuses the header, no directory is read, but build still runs and returns
        // whatever the listener holds.
        if (listener.setHandler(header)) {
            readDirectory(source, header.totalArraySize, 0, listener, false, new HashSet());
        }
        return listener.build();
    }

    private ImageFrame readFirstDirectory(NamedStreamSource source, boolean readImageData)
            throws ConfigException, IOException {
        // The flag goes to a FlagVisitor listener: decodeImage passes true, while the size, ICC
        // and XMP services pass false.
        ParseContext contents = readContents(source, new FlagVisitor(readImageData));
        // A file whose walk yields no directory is rejected, and the error names the source.
        if (contents.directories.size() < 1) {
            throw new ConfigException(source.name);
        }
        return (ImageFrame) contents.directories.get(0);
    }

    // ---- rendering

    private static int intValue(ImageFrame frame, Item tag, int defaultValue) throws ConfigException {
        TagContext field = frame.findSegment(tag);
        // Only the first value of the tag is used; an absent tag gives the default.
        return field == null ? defaultValue : field.getIntValues()[0];
    }

    /** Draws the directory's strips or tiles into a new image, or returns null if it has none. */
    public BufferedImage render(ImageFrame frame, Map params) throws ConfigException, IOException {
        EmptyResult imageData = frame.getMetadata();
        // getMetadata is only set when image data was loaded during the walk, so a frame read
        // without it renders as null.
        if (imageData == null) {
            return null;
        }
        int width = frame.findSegment(IMAGE_WIDTH, true).getIntValues()[0];
        int height = frame.findSegment(IMAGE_LENGTH, true).getIntValues()[0];
        int samplesPerPixel = intValue(frame, SAMPLES_PER_PIXEL, 1);
        TagContext bitsField = frame.findSegment(BITS_PER_SAMPLE);
        // A missing BITS_PER_SAMPLE means 1 bit. When there are fewer values than samples, the
        // first value is repeated: with 3 samples and {8}, the result is {8,8,8} and bitsPerPixel
        // is 24.
        int[] bitsPerSample = bitsField == null ? new int[]{1} : bitsField.getIntValues();
        if (bitsPerSample.length < samplesPerPixel) {
            int[] all = new int[samplesPerPixel];
            java.util.Arrays.fill(all, bitsPerSample[0]);
            bitsPerSample = all;
        }
        int bitsPerPixel = 0;
        for (int i = 0; i < bitsPerSample.length; i++) {
            bitsPerPixel += bitsPerSample[i];
        }
        int predictor = intValue(frame, PREDICTOR, -1);
        int photometric = frame.findSegment(PHOTOMETRIC_INTERPRETATION, true).getIntValues()[0];
        int compression = intValue(frame, COMPRESSION, 1);
        // Alpha is assumed for RGB with four samples, or for grey (photometric 0 or 1) with two
        // samples.
        boolean hasAlpha = (photometric == 2 && samplesPerPixel == 4) || (photometric < 2 && samplesPerPixel == 2);
        BufferedImage image = getImageFactory(params).createRgbImage(width, height, hasAlpha);

        ImageDecoder decoder;
        // Photometric 8 goes to LabToRgbFilter, values 0 to 3 go to SampleDecoder, and any larger
        // value is rejected with its number.
        if (photometric == 8) {
            decoder = new LabToRgbFilter(samplesPerPixel, bitsPerSample, predictor, width, height, false);
        } else if (photometric <= 3) {
            // Palette images must carry COLOR_MAP; other photometric values pass null.
            int[] colorMap = photometric == 3 ? frame.findSegment(COLOR_MAP, true).getIntValues() : null;
            decoder = new SampleDecoder(samplesPerPixel, bitsPerSample, predictor, width, height, photometric,
                    colorMap, hasAlpha);
        } else {
            throw new ConfigException("" + photometric);
        }
        ImageLayer layer = imageData.decodeRows(frame.segments, decoder, bitsPerPixel, bitsPerSample, width, height,
                predictor, samplesPerPixel, compression);
        // The decoded layer is drawn into the image first, and only then is the decoder finished.
        layer.drawImage(image);
        decoder.finish();
        return image;
    }

    /**
     * Turns the samples of a pixel into a colour: grey (photometric 0, white is zero; 1, black is zero), RGB (2) or
     * an index into the colour map (3). The samples come scaled to 8 bits; a second grey or fourth RGB sample is
     * alpha.
     */
    private static final class SampleDecoder extends ImageDecoder {
        /**
         * Alpha comes from the last sample only when hasAlpha is set; otherwise each pixel is
         * opaque.
         */
        private final int photometric;
        private final int[] colorMap;
        private final boolean hasAlpha;
        /**
         * Used to turn an 8-bit scaled sample back into a palette index.
         */
        private final int indexBits;

        SampleDecoder(int samplesPerPixel, int[] bitsPerSample, int predictor, int width, int height,
                int photometric, int[] colorMap, boolean hasAlpha) {
            super(samplesPerPixel, bitsPerSample, predictor, width, height);
            this.photometric = photometric;
            this.colorMap = colorMap;
            this.hasAlpha = hasAlpha;
            this.indexBits = bitsPerSample[0];
        }

        public void decodeInto(BufferedImage image, int[] samples, int x, int y) {
            int alpha = 0xff;
            int r;
            int g;
            int b;
            if (photometric == 2) {
                r = samples[0];
                g = samples[1];
                b = samples[2];
                if (hasAlpha) {
                    alpha = samples[3];
                }
            } else if (photometric == 3) {
                // Palette indexes narrower than 8 bits are shifted back down; with 4 bits, a
                // sample of 0x50 becomes index 5.
                int index = indexBits < 8 ? samples[0] >> (8 - indexBits) : samples[0];
                // The colour map stores all reds, then all greens, then all blues, each as a
                // 16-bit value. With 768 values there are 256 colours, the green of index 5 sits
                // at 261, and the shift by 8 keeps the high byte.
                int colors = colorMap.length / 3;
                r = colorMap[index] >> 8;
                g = colorMap[colors + index] >> 8;
                b = colorMap[2 * colors + index] >> 8;
            } else {
                // Photometric 0 treats white as zero, so the sample is inverted: 0x20 becomes
                // 0xDF.
                int gray = photometric == 0 ? 0xff - samples[0] : samples[0];
                r = g = b = gray;
                if (hasAlpha) {
                    alpha = samples[1];
                }
            }
            // Each channel is masked to 8 bits before packing, so a stray high bit cannot spill
            // into a neighbouring channel.
            image.setRGB(x, y, ((0xff & alpha) << 24) | ((0xff & r) << 16) | ((0xff & g) << 8) | (0xff & b));
        }
    }

    // ---- the reader's services

    /** Reads the directories of TIFF data (as held in a JPEG file's EXIF segment) as metadata. */
    public Describable2 readDocumentParams(NamedStreamSource source, Map params) throws ConfigException, IOException {
        // Every directory the walk yields, sub-directories included, becomes one entry holding all
        // of its fields.
        ParseContext contents = readContents(source, new ReaderConfig(params));
        EntryList result = new EntryList();
        for (int i = 0; i < contents.directories.size(); i++) {
            ImageFrame frame = (ImageFrame) contents.directories.get(i);
            ImageEntry2 directory = new ImageEntry2(frame);
            for (int j = 0; j < frame.segments.size(); j++) {
                directory.addEntry((TagContext) frame.segments.get(j));
            }
            result.addEntry(directory);
        }
        return result;
    }

    public Metadata2 readMetadata(NamedStreamSource source, Map params) throws ConfigException, IOException {
        ParseContext contents = readContents(source, new ReaderConfig(params));
        if (contents.directories.size() < 1) {
            throw new ConfigException(source.name);
        }
        ImageFrame frame = (ImageFrame) contents.directories.get(0);
        int width = frame.findSegment(IMAGE_WIDTH, true).getIntValues()[0];
        int height = frame.findSegment(IMAGE_LENGTH, true).getIntValues()[0];
        TagContext bitsField = frame.findSegment(BITS_PER_SAMPLE);
        int bitsPerPixel = 0;
        int[] bits = bitsField == null ? new int[]{1} : bitsField.getIntValues();
        for (int i = 0; i < bits.length; i++) {
            bitsPerPixel += bits[i];
        }
        int photometric = intValue(frame, PHOTOMETRIC_INTERPRETATION, -1);
        // A missing RESOLUTION_UNIT counts as inches (2). Centimetres (3) are multiplied by 2.54,
        // and any other unit leaves the DPI and inch sizes at -1.
        int unit = intValue(frame, RESOLUTION_UNIT, 2);
        double factor = unit == 2 ? 1 : unit == 3 ? 2.54 : -1;
        int xDpi = -1;
        int yDpi = -1;
        float widthInch = -1;
        float heightInch = -1;
        TagContext xRes = frame.findSegment(X_RESOLUTION);
        TagContext yRes = frame.findSegment(Y_RESOLUTION);
        if (factor > 0 && xRes != null && yRes != null) {
            // For example, 118.11 pixels per centimetre gives x = 300 DPI, and a width of 2480
            // pixels gives 8.27 inches.
            double x = ((Number) xRes.getValue()).doubleValue() * factor;
            double y = ((Number) yRes.getValue()).doubleValue() * factor;
            xDpi = (int) Math.round(x);
            yDpi = (int) Math.round(y);
            widthInch = (float) (width / x);
            heightInch = (float) (height / y);
        }
        int images = 0;
        // Only the main chain counts toward the number of images; the sub-directories are skipped.
        for (int i = 0; i < contents.directories.size(); i++) {
            if (((ImageFrame) contents.directories.get(i)).typeCode >= 0) {
                images++;
            }
        }
        // The palette flag is true only for photometric 3, and the compression is passed as its
        // number in text, defaulting to 1.
        return new Metadata2(getFormatName(), bitsPerPixel, new ArrayList(), Option.TIFF, getFormatDescription(),
                height, getFormatName(), images, yDpi, heightInch, xDpi, widthInch, width, false, false,
                photometric == 3, photometric, "" + intValue(frame, COMPRESSION, 1));
    }

    public BufferedImage decodeImage(NamedStreamSource source, Map params) throws ConfigException, IOException {
        return render(readFirstDirectory(source, true), params);
    }

    public Dimension getSizeFromSource(NamedStreamSource source, Map params) throws ConfigException, IOException {
        ImageFrame frame = readFirstDirectory(source, false);
        return new Dimension(frame.findSegment(IMAGE_WIDTH, true).getIntValues()[0],
                frame.findSegment(IMAGE_LENGTH, true).getIntValues()[0]);
    }

    /** The ICC profile of the first directory, or null. */
    public byte[] readRawBytesFromSource(NamedStreamSource source, Map params) throws ConfigException, IOException {
        TagContext field = readFirstDirectory(source, false).findSegment(ICC_PROFILE);
        // getBytes2 of the field's type gives the raw profile bytes; a directory without the tag
        // gives null.
        return field == null ? null : field.fieldType.getBytes2(field);
    }

    /** The XMP packet of the first directory, or null. */
    public String readTextInfo(NamedStreamSource source, Map params) throws ConfigException, IOException {
        TagContext field = readFirstDirectory(source, false).findSegment(XMP);
        // The XMP packet's bytes are decoded as UTF-8.
        return field == null ? null : new String(field.fieldType.getBytes2(field), "UTF-8");
    }

    public String[] getExtensions() {
        return EXTENSIONS;
    }

    public boolean isCompatible(File dir, File file, byte[] data) {
        // Never claims a file by its contents.
        return false;
    }

    public Option[] getSupportedFlavors() {
        return new Option[]{Option.TIFF};
    }

    public String getFormatDescription() {
        return "TIFF";
    }

    public String getFormatName() {
        return "tiff";
    }
}
