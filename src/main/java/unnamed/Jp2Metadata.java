package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * The metadata of a JPEG 2000 file: the image header box (height, width, components, bits per component,
 * compression), the brand of the file and the size of its thumbnail.
 */
public class Jp2Metadata extends ImageMetadata {

    private static final String IMAGE_HEADER = "ihdr";

    private static final String FILE_TYPE = "ftyp";

    @Nonnull
    private final Jp2Plane plane;

    @CheckForNull
    private final ImagePlane header;

    @Nonnull
    private final ImageInput input;

    private int width;

    private int height;

    private int components;

    private int bitsPerComponent;

    private int compression;

    @CheckForNull
    private ThumbnailInfo thumbnail;

    public Jp2Metadata(@Nonnull Jp2Plane plane, @CheckForNull ImagePlane header, @Nonnull ImageInput input,
            @CheckForNull MetadataHolder holder) {
        super(plane, input, holder);
        this.plane = plane;
        this.header = header;
        this.input = input;
        try {
            BoxInfo box = plane.getBox(IMAGE_HEADER);
            if (box != null) {
                // The header is read out of order, so the caller's position is kept and put back
                // afterwards.
                long position = input.getStreamPosition();
                input.seek(box.getBoxStart() + box.getHeaderSize());
                // The image header stores height before width.
                height = (int) input.readUnsignedInt();
                width = (int) input.readUnsignedInt();
                components = input.readUnsignedShort();
                // The low seven bits hold the depth less one and the top bit is dropped: 0x07 and
                // 0x87 both give 8.
                bitsPerComponent = (input.readUnsignedByte() & 0x7f) + 1;
                compression = input.readUnsignedByte();
                input.seek(position);
            }
        } catch (IOException e) {
            // Read failures surface unchecked, as the constructor declares no IOException.
            throw new UncheckedIOException(e);
        }
        // The primary box wins when both exist. With neither, there is no thumbnail, and the
        // thumbnail getters return 0.
        BoxInfo box = plane.hasPrimaryBox() ? plane.getBox(Jp2Plane.PRIMARY_BOX_KEY)
                : plane.getBox(Jp2Plane.SECONDARY_BOX_KEY);
        if (box != null) {
            thumbnail = new ThumbnailInfo(input, box.getBoxStart() + box.getHeaderSize(), box.getBoxLength(), 0, 0);
        }
    }

    /** @return the brand of the file: the major brand of its file-type box, or the empty string. */
    @Nonnull
    public String getMakerTag() {
        BoxInfo box = plane.getBox(FILE_TYPE);
        // A missing box, or one whose length is under 4, yields the empty string without any read.
        if (box == null || box.getBoxLength() < 4) {
            return "";
        }
        try {
            long position = input.getStreamPosition();
            input.seek(box.getBoxStart() + box.getHeaderSize());
            byte[] brand = new byte[4];
            input.readFully(brand);
            input.seek(position);
            // ISO-8859-1 maps each byte to one char, so the four bytes always give four chars.
            return new String(brand, "ISO-8859-1");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** @return the width of the raster. */
    public int getSetting1Alt() {
        return width;
    }

    /** @return the height of the raster. */
    public int getSetting2() {
        return height;
    }

    /** @return the bits per component, the compression and the number of components of the image header. */
    @Nonnull
    public int[] getRawValues() {
        return new int[] { bitsPerComponent, compression, components };
    }

    /** @return the width of the thumbnail. */
    public int getSetting3Alt() throws IOException {
        return thumbnail == null ? 0 : thumbnail.getWidth();
    }

    /** @return the height of the thumbnail. */
    public int getSetting4Alt() throws IOException {
        return thumbnail == null ? 0 : thumbnail.getHeight();
    }
}
