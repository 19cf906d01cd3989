package unnamed;

/**
 * The kind of image a TIFF directory holds, after its NewSubfileType: the full-resolution image, a reduced-resolution
 * one (a thumbnail or preview), or another kind (a page, a mask).
 */
public enum RecordKind {
    PRIMARY, SECONDARY, OTHER;

    public static RecordKind fromCode(int code) {
        // Only codes 0 and 1 map directly. Any other code, such as 2 or 3, gives OTHER.
        switch (code) {
        case 0:
            return PRIMARY;
        case 1:
            return SECONDARY;
        default:
            return OTHER;
        }
    }
}
