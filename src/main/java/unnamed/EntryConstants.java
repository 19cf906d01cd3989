package unnamed;

/**
 * The tags a TIFF directory being written sets from the image data it carries: the offset and length of a JPEG
 * thumbnail, the offsets and byte counts of the strips (primary) or the tiles (secondary), and the field type
 * they are written in.
 */
public interface EntryConstants extends Renderable2 {
    Item IMAGE_DATA_OFFSET = X_TAG;
    Item IMAGE_DATA_LENGTH = Y_TAG;
    Item PRIMARY_OFFSETS = X_TAG_2;
    Item PRIMARY_LENGTHS = Y_TAG_2;
    Item SECONDARY_OFFSETS = X_TAG_1;
    Item SECONDARY_LENGTHS = Y_TAG_1;
    /**
     * Offsets and lengths are written as LONG fields.
     */
    ExifEntryBase INT_TYPE = FIELD_TYPE_LONG;
}
