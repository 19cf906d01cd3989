package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * A TIFF image file directory (IFD) read from the input: its tags, the IFD chained after it, its sub-IFDs
 * (tag 330) and the directories hung below it by name. The accessors name the tags the raw readers use.
 */
public class HeaderReader2 extends TagDirectory implements ImagePlane {

    private static final long serialVersionUID = 2559302725666559997L;

    /**
     * Every IFD of this class shares the one tag table, looked up by the TiffTags class name.
     */
    private static final SymbolTable2 TAGS = TagSet.named(TiffTags.class.getName());

    /** CFA pattern of the TIFF-EP raster IFD. */
    private static final int CFA_PATTERN = 33422;
    /** CFA pattern of the EXIF IFD: 2 shorts of repeat size, then the pattern. */
    private static final int EXIF_CFA_PATTERN = 41730;
    private static final int NEW_SUBFILE_TYPE = 254;
    private static final int IMAGE_WIDTH = 256;
    private static final int IMAGE_LENGTH = 257;
    private static final int BITS_PER_SAMPLE = 258;
    private static final int COMPRESSION = 259;
    private static final int PHOTOMETRIC = 262;
    private static final int MAKE = 271;
    private static final int MODEL = 272;
    private static final int SOFTWARE = 305;
    private static final int STRIP_OFFSETS = 273;
    private static final int ORIENTATION = 274;
    private static final int SAMPLES_PER_PIXEL = 277;
    private static final int ROWS_PER_STRIP = 278;
    private static final int STRIP_BYTE_COUNTS = 279;
    private static final int TILE_WIDTH = 322;
    private static final int TILE_LENGTH = 323;
    private static final int TILE_OFFSETS = 324;
    private static final int SUB_IFDS = 330;
    private static final int JPEG_FORMAT = 513;
    private static final int JPEG_FORMAT_LENGTH = 514;
    private static final int EXIF_IFD = 34665;
    private static final int GPS_IFD = 34853;
    private static final int MAKER_NOTE = 37500;
    private static final int INTEROPERABILITY_IFD = 40965;
    private static final int LINEARIZATION_TABLE = 50712;
    private static final int BLACK_LEVEL = 50714;
    private static final int BLACK_LEVEL_DELTA_H = 50715;
    private static final int BLACK_LEVEL_DELTA_V = 50716;
    private static final int WHITE_LEVEL = 50717;
    private static final int DEFAULT_SCALE = 50718;
    private static final int DEFAULT_CROP_ORIGIN = 50719;
    private static final int DEFAULT_CROP_SIZE = 50720;
    private static final int COLOR_MATRIX_1 = 50721;
    private static final int AS_SHOT_NEUTRAL = 50728;
    /** DNGPrivateData: in a Sony A100 file, the offset of the Minolta raw header. */
    private static final int DNG_PRIVATE_DATA = 50740;

    /** Photometric interpretations of raw data: CFA and linear raw. */
    private static final int PHOTOMETRIC_CFA = 32803;
    private static final int PHOTOMETRIC_LINEAR_RAW = 34892;

    private long directoryOffset;

    public HeaderReader2() {
        super(TAGS);
    }

    private long nextDirectoryOffset;

    @CheckForNull
    private HeaderReader2 nextDirectory;

    private final List<HeaderReader2> subDirectories = new ArrayList<HeaderReader2>();

    private final Map<String, ImagePlane> children = new LinkedHashMap<String, ImagePlane>();

    /**
     * Reads the IFD at the given offset, then its sub-IFDs and the IFDs chained after it.
     */
    @Override
    public void readDirectory(@Nonnull ImageInput input, long offset) throws IOException {
        readDirectory(input, offset, new ArrayList<Long>());
    }

    /**
     * visited holds every offset read so far, across sub-IFDs and chained IFDs. An offset pointing
     * back at an IFD already read is refused, so the walk cannot loop.
     */
    private void readDirectory(@Nonnull ImageInput input, long offset, @Nonnull List<Long> visited)
            throws IOException {
        directoryOffset = offset;
        // Added before the entries are read, so a sub-IFD or next IFD pointing back at this one is
        // refused.
        visited.add(offset);
        input.seek(offset);
        // Per TIFF, an IFD is a 2-byte entry count, then 12 bytes per entry, then the 4-byte
        // offset of the next IFD.
        int count = input.readUnsignedShort();
        for (int i = 0; i < count; i++) {
            // The entry's start is kept so the loop lands on the next entry whatever readData
            // consumed. Values over 4 bytes sit elsewhere, and reading them may move the stream.
            long position = input.getStreamPosition();
            ExifValue value = new ExifValue(TAGS, input.readUnsignedShort());
            value.readData(input);
            // An entry marked invalid is dropped, and the rest of the IFD is still read.
            if (value.isValid()) {
                addTag(value);
            }
            input.seek(position + 12);
        }
        // Read right after the last entry. 0 means no IFD follows.
        nextDirectoryOffset = input.readUnsignedInt();

        // Sub-IFDs are read before the chained IFD, each one depth first and sharing visited. An
        // offset that is not readable is skipped without error.
        if (has(SUB_IFDS)) {
            for (int subOffset : getInts(SUB_IFDS)) {
                if (isReadable(input, subOffset, visited)) {
                    HeaderReader2 sub = newDirectory();
                    sub.readDirectory(input, subOffset, visited);
                    subDirectories.add(sub);
                }
            }
        }
        if (isReadable(input, nextDirectoryOffset, visited)) {
            nextDirectory = newDirectory();
            nextDirectory.readDirectory(input, nextDirectoryOffset, visited);
        }
    }

    /**
     * An offset is readable when it is positive (0 ends a chain), lies inside the input when the
     * length is known (a negative length means unknown), and has not been visited.
     */
    private static boolean isReadable(@Nonnull ImageInput input, long offset, @Nonnull List<Long> visited)
            throws IOException {
        long length = input.length();
        return offset > 0 && (length < 0 || offset < length) && !visited.contains(offset);
    }

    /** @return a new directory for a sub-IFD or a chained IFD: one of this class. */
    @Nonnull
    protected HeaderReader2 newDirectory() {
        // A subclass gets sub-IFDs and chained IFDs of its own class. Without an accessible
        // no-argument constructor, the directory falls back to this class.
        try {
            return getClass().newInstance();
        } catch (Exception e) {
            return new HeaderReader2();
        }
    }

    /** @return the first sub-IFD of this IFD, or null when it has none. */
    @CheckForNull
    public ImagePlane getChildPlane() {
        // Only the first sub-IFD counts as the child plane. The others are reached through
        // getSubDirectories.
        return subDirectories.isEmpty() ? null : subDirectories.get(0);
    }

    /** @return the offset this IFD was read from. */
    public long getDirectoryOffset() {
        return directoryOffset;
    }

    /** @return the IFD chained after this one, or null. */
    @CheckForNull
    public HeaderReader2 getNextDirectory() {
        return nextDirectory;
    }

    /** @return the sub-IFDs of this IFD. */
    @Nonnull
    public List<HeaderReader2> getSubDirectories() {
        // A read-only view that follows the list but cannot change it.
        return Collections.unmodifiableList(subDirectories);
    }

    @Override
    @CheckForNull
    public ImagePlane getChild(@Nonnull String name) {
        return children.get(name);
    }

    @Override
    public void putChild(@Nonnull String name, @Nonnull ImagePlane child) {
        // A name given again replaces its plane but keeps the name's first place in the order.
        children.put(name, child);
    }

    @Nonnull
    public Collection<ImagePlane> getChildren2() {
        return Collections.unmodifiableCollection(children.values());
    }

    /* The raster layout. */

    public int getImageWidth() {
        return getInt(IMAGE_WIDTH);
    }

    public int getImageLength() {
        return getInt(IMAGE_LENGTH);
    }

    public int getWidth() {
        return getImageWidth();
    }

    public int getHeight() {
        return getImageLength();
    }

    public int[] getBitsPerSample() {
        return getInts(BITS_PER_SAMPLE);
    }

    /** @return the samples per pixel of each band: one value per pixel when the tag is absent. */
    public int[] getBandCounts() {
        return has(SAMPLES_PER_PIXEL) ? getInts(SAMPLES_PER_PIXEL) : new int[] { 1 };
    }

    /** @return whether the compression is given. */
    public boolean hasTileIndex() {
        return has(COMPRESSION);
    }

    /** @return the compression. */
    public Compression getTileIndexEntry() {
        // Check hasTileIndex first. getStatus instead gives 1 when the tag is absent.
        return Compression.fromCode(getInt(COMPRESSION));
    }

    /** @return whether the strip byte counts are given. */
    public boolean hasRowStep() {
        return has(STRIP_BYTE_COUNTS);
    }

    /** @return the byte count of the first strip. */
    public int getRowStep() {
        // Only the first strip's count is returned, even when the raster has several strips.
        return getInts(STRIP_BYTE_COUNTS)[0];
    }

    public boolean hasStripRows() {
        return has(ROWS_PER_STRIP);
    }

    public int getStripRows() {
        return getInt(ROWS_PER_STRIP);
    }

    /** @return the offset of the first strip of the raster. */
    public long getOffset() {
        // Masked so the 32-bit offset reads as unsigned: an int of -1 gives 4294967295.
        return getInts(STRIP_OFFSETS)[0] & 0xffffffffL;
    }

    public boolean isTiled() {
        return has(TILE_WIDTH);
    }

    public int getTileWidth() {
        return getInt(TILE_WIDTH);
    }

    public int getTileLength() {
        return getInt(TILE_LENGTH);
    }

    public int[] getTileOffsets() {
        return getInts(TILE_OFFSETS);
    }

    /** @return whether the TIFF-EP CFA pattern is given. */
    public boolean hasPredictor() {
        return has(CFA_PATTERN);
    }

    /** @return the TIFF-EP CFA pattern. */
    public byte[] getPredictor() {
        return cfaPattern(CFA_PATTERN);
    }

    /** @return whether the TIFF-EP CFA pattern is given. */
    public boolean hasData() {
        return hasPredictor();
    }

    /** @return the TIFF-EP CFA pattern. */
    public byte[] getData() {
        return getPredictor();
    }

    /** @return whether the EXIF CFA pattern is given. */
    public boolean isAvailable() {
        return has(EXIF_CFA_PATTERN);
    }

    /** @return the EXIF CFA pattern: 2 shorts of repeat size, then the pattern. */
    public byte[] getBytes() {
        return cfaPattern(EXIF_CFA_PATTERN);
    }

    /**
     * Gives the tag's bytes when it has them. Otherwise each int value is narrowed to its low 8
     * bits, so 257 becomes 1.
     */
    private byte[] cfaPattern(int tag) {
        TagEntry entry = getEntry(tag);
        byte[] bytes = entry.getBytes();
        if (bytes == null) {
            int[] values = entry.getValues();
            bytes = new byte[values.length];
            for (int i = 0; i < values.length; i++) {
                bytes[i] = (byte) values[i];
            }
        }
        return bytes;
    }

    /** @return whether the linearization table is given. */
    public boolean hasSampleFormat() {
        return has(LINEARIZATION_TABLE);
    }

    /** @return the linearization table. */
    public int[] getSampleFormat() {
        return getInts(LINEARIZATION_TABLE);
    }

    /**
     * @return whether this IFD holds raw data: the full-resolution image (new subfile type 0) with a CFA or
     *         linear raw photometric interpretation.
     */
    public boolean isDecodable() {
        // An absent NewSubfileType counts as the full-resolution image. Only a given non-zero type
        // rules the IFD out.
        if (has(NEW_SUBFILE_TYPE) && getInt(NEW_SUBFILE_TYPE) != 0) {
            return false;
        }
        if (!has(PHOTOMETRIC)) {
            return false;
        }
        int photometric = getInt(PHOTOMETRIC);
        return photometric == PHOTOMETRIC_CFA || photometric == PHOTOMETRIC_LINEAR_RAW;
    }

    /** @return whether the IFD is flagged as the full-resolution image: its NewSubfileType is given and 0. */
    public boolean isFlagSet() {
        // Unlike isDecodable, an absent NewSubfileType gives false here.
        return has(NEW_SUBFILE_TYPE) && getInt(NEW_SUBFILE_TYPE) == 0;
    }

    /** @return whether the NewSubfileType is given. */
    public boolean hasTypeInfo() {
        return has(NEW_SUBFILE_TYPE);
    }

    /** @return the kind of image the NewSubfileType gives. */
    public RecordKind getRecordKind() {
        return RecordKind.fromCode(getInt(NEW_SUBFILE_TYPE));
    }

    /** @return the compression: none (1), the TIFF default, when it is not given. */
    public Compression getStatus() {
        return Compression.fromCode(has(COMPRESSION) ? getInt(COMPRESSION) : 1);
    }

    /** @return whether this IFD holds a JPEG thumbnail or preview. */
    public boolean isThumbnail() {
        // The JPEG interchange pair (513 and 514) alone marks a thumbnail, whatever the
        // compression.
        if (has(JPEG_FORMAT) && has(JPEG_FORMAT_LENGTH)) {
            return true;
        }
        if (!has(COMPRESSION) || !has(STRIP_OFFSETS) || !has(STRIP_BYTE_COUNTS)) {
            return false;
        }
        int compression = getInt(COMPRESSION);
        // TIFF's JPEG compression codes 6 and 7 in strips count only when the IFD does not also
        // hold raw data.
        return (compression == 6 || compression == 7) && !isDecodable();
    }

    /** @return the offset of the JPEG thumbnail of this IFD. */
    public long getThumbnailOffset() {
        // The JPEG interchange offset is preferred over the first strip. It is masked as unsigned,
        // like getOffset.
        return (has(JPEG_FORMAT) ? getInt(JPEG_FORMAT) : getInts(STRIP_OFFSETS)[0]) & 0xffffffffL;
    }

    /** @return the length of the JPEG thumbnail of this IFD. */
    public int getThumbnailLength() {
        // Takes the JPEG interchange length when given, otherwise the first strip's byte count,
        // matching getThumbnailOffset.
        return has(JPEG_FORMAT_LENGTH) ? getInt(JPEG_FORMAT_LENGTH) : getInts(STRIP_BYTE_COUNTS)[0];
    }

    /* Orientation, model, black and white levels, crop. */

    public boolean hasOrientation() {
        return has(ORIENTATION);
    }

    public DataType getOrientation() {
        return DataType.fromCode(getInt(ORIENTATION));
    }

    public String getMake() {
        return has(MAKE) ? getString(MAKE) : null;
    }

    public String getModel() {
        return getString(MODEL);
    }

    public String getSoftware() {
        return has(SOFTWARE) ? getString(SOFTWARE) : null;
    }

    public boolean hasBlackLevel() {
        return has(BLACK_LEVEL);
    }

    public Fraction2[] getBlackLevel() {
        return getRationals(BLACK_LEVEL);
    }

    public boolean hasBlackLevelDelta() {
        // BlackLevelDeltaH, one value per column in DNG. The per-row deltas come from
        // hasBlackOffset and getBlackOffset.
        return has(BLACK_LEVEL_DELTA_H);
    }

    public Fraction2[] getBlackLevelDelta() {
        return getRationals(BLACK_LEVEL_DELTA_H);
    }

    public boolean hasBlackOffset() {
        return has(BLACK_LEVEL_DELTA_V);
    }

    public Fraction2[] getBlackOffset() {
        return getRationals(BLACK_LEVEL_DELTA_V);
    }

    public boolean hasWhiteLevel() {
        return has(WHITE_LEVEL);
    }

    public int[] getWhiteLevels() {
        return getInts(WHITE_LEVEL);
    }

    /** @return the default crop origin. */
    public Fraction2[] getOrigin() {
        return getRationals(DEFAULT_CROP_ORIGIN);
    }

    /** @return the default crop size. */
    public Fraction2[] getExtent() {
        return getRationals(DEFAULT_CROP_SIZE);
    }

    public boolean hasScale() {
        return has(DEFAULT_SCALE);
    }

    public Fraction2[] getScale() {
        return getRationals(DEFAULT_SCALE);
    }

    /* The directories the IFD points at. */

    /** @return whether the EXIF IFD is given. */
    public boolean hasExtraDirectory() {
        return has(EXIF_IFD);
    }

    public long getExtraDirectoryOffset() {
        // Masked as an unsigned 32-bit offset, like getOffset. The same holds for the
        // interoperability and GPS offsets.
        return getInt(EXIF_IFD) & 0xffffffffL;
    }

    /** @return whether the interoperability IFD is given. */
    public boolean hasNestedDirectory() {
        return has(INTEROPERABILITY_IFD);
    }

    public long getNestedDirectoryOffset() {
        return getInt(INTEROPERABILITY_IFD) & 0xffffffffL;
    }

    public boolean hasGpsDirectory() {
        return has(GPS_IFD);
    }

    public long getGpsDirectoryOffset() {
        return getInt(GPS_IFD) & 0xffffffffL;
    }

    /** @return whether the maker note is given. */
    public boolean hasRecord() {
        return has(MAKER_NOTE);
    }

    /** @return the offset of the maker note. */
    public int getRecordOffset() {
        return getInt(MAKER_NOTE);
    }

    /** @return whether the first DNG colour matrix (XYZ to camera) is given. */
    public boolean hasColorMatrix() {
        return has(COLOR_MATRIX_1);
    }

    /** @return the first DNG colour matrix (XYZ to camera), row by row. */
    public Fraction2[] getColorMatrix() {
        return getRationals(COLOR_MATRIX_1);
    }

    /** @return whether the camera's neutral white is given. */
    public boolean hasAsShotNeutral() {
        return has(AS_SHOT_NEUTRAL);
    }

    /** @return the camera's neutral white, one value per colour plane. */
    public Fraction2[] getAsShotNeutral() {
        return getRationals(AS_SHOT_NEUTRAL);
    }

    /** @return whether the offset of the Minolta raw header (DNGPrivateData) is given. */
    public boolean hasRawOffset() {
        return has(DNG_PRIVATE_DATA);
    }

    /** @return the bytes of DNGPrivateData, starting with the offset of the Minolta raw header. */
    public byte[] getRawOffsetBytes() {
        return getBytes(DNG_PRIVATE_DATA);
    }
}
