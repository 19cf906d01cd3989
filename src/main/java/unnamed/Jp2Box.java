package unnamed;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * A box of a JPEG 2000 (ISO base media) file: its header read from the input, the brands of a file-type box, and the
 * boxes hung below it by name. Reading leaves the input at the start of the box data.
 */
public class Jp2Box extends BoxInfo implements ImagePlane {

    /** The types of the boxes that hold boxes. */
    private static final List<String> SUPER_BOXES = Arrays.asList("jp2h", "res ", "uinf", "asoc", "jpch", "jplh",
            "cgrp", "ftbl", "moov", "trak", "mdia", "minf", "stbl", "dinf", "udta", "uuid");

    private static final String FILE_TYPE = "ftyp";

    /** The type of the vendor box that holds the thumbnail boxes. */
    private static final String THUMBNAIL_BOX = "uuid";

    private boolean errors;

    @CheckForNull
    private String majorBrand;

    @CheckForNull
    private String minorBrand;

    /**
     * Keeps children in the order added; adding a name again replaces its box.
     */
    private final Map<String, ImagePlane> children = new LinkedHashMap<String, ImagePlane>();

    /**
     * Reads the header of the box that starts at the current position of the input and may take at most the given
     * number of bytes; a file-type box gives its brands. A header that doesn't fit marks the box as in error.
     */
    public void read(@Nonnull ImageInput input, long limit) throws IOException {
        long start = input.getStreamPosition();
        boxStart = (int) start;
        // Fewer than 8 bytes can't hold the size and type fields.
        if (limit < 8) {
            errors = true;
            return;
        }
        // The 32-bit size counts the whole box, header included.
        long size = input.readUnsignedInt();
        type = readType(input);
        headerSize = 8;
        // Size 1 means the real size follows in a 64-bit field, making a 16-byte header. Size 0
        // means the box takes all the room it was given.
        if (size == 1) {
            size = input.readLong();
            headerSize = 16;
        } else if (size == 0) {
            size = limit;
        }
        // A uuid box carries a 16-byte identifier after its header; it counts as header, so the
        // data starts after it.
        if (THUMBNAIL_BOX.equals(type)) {
            input.skipBytes(16);
            headerSize += 16;
        }
        // The size must cover the header and fit the limit. Size 20 with an 8-byte header gives 12
        // data bytes.
        if (size < headerSize || size > limit) {
            errors = true;
            return;
        }
        boxLength = (int) (size - headerSize);
        // Holds the major brand, the minor version, then compatible brands. With 12 or more bytes,
        // the first compatible brand is taken.
        if (FILE_TYPE.equals(type) && boxLength >= 8) {
            majorBrand = readType(input);
            String minorVersion = readType(input);
            minorBrand = boxLength >= 12 ? readType(input) : minorVersion;
            // Goes back to the data start, so reading always leaves the input there.
            input.seek(start + headerSize);
        }
    }

    private static String readType(@Nonnull ImageInput input) throws IOException {
        byte[] bytes = new byte[4];
        input.readFully(bytes);
        // ISO-8859-1 maps each byte to one character, so four bytes give a four-character type.
        return new String(bytes, "ISO-8859-1");
    }

    /** Reads the box that starts at the given offset. */
    @Override
    public void readDirectory(@Nonnull ImageInput input, long offset) throws IOException {
        input.seek(offset);
        long length = input.length();
        // A negative length means the input size is unknown, so no limit applies.
        read(input, length < 0 ? Long.MAX_VALUE : length - offset);
    }

    /** @return whether the header was malformed or didn't fit. */
    public boolean hasErrors() {
        return errors;
    }

    /** @return the major brand of a file-type box, or null. */
    @CheckForNull
    public String getMajorBrand() {
        return majorBrand;
    }

    /** @return the first compatible brand of a file-type box (its minor version when it lists none), or null. */
    @CheckForNull
    public String getMinorBrand() {
        return minorBrand;
    }

    /** @return whether the box holds boxes. */
    public boolean isSuperBox() {
        // A box whose header failed is never treated as holding boxes.
        return !errors && SUPER_BOXES.contains(type);
    }

    /** @return the length of the box data. */
    public long getDataLength() {
        return boxLength;
    }

    /** @return whether this is the vendor box that holds the thumbnail boxes. */
    public boolean isThumbnailBox() {
        return !errors && THUMBNAIL_BOX.equals(type);
    }

    /** @return whether the box holds a box: it holds boxes and its data has room for a header. */
    public boolean hasSubBox() {
        // A sub-box header takes at least 8 bytes.
        return isSuperBox() && boxLength >= 8;
    }

    /** @return the room of the first box the data holds: the bytes from the start of the data to the box end. */
    public long getSubBoxOffset() {
        // The same as the data length, since the first sub-box starts where the data starts.
        return boxLength;
    }

    /** Hangs a box below this one under the given name. */
    public void addBox(@Nonnull String name, @Nonnull ImagePlane box) {
        putChild(name, box);
    }

    @Override
    @CheckForNull
    public ImagePlane getChild(@Nonnull String name) {
        return children.get(name);
    }

    @Override
    public void putChild(@Nonnull String name, @Nonnull ImagePlane child) {
        children.put(name, child);
    }
}
