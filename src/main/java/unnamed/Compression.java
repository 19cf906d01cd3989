/*
 * Maps the numeric codes of the TIFF/EXIF Compression tag to named constants with a description.
 * fromCode turns a code read from a file into the shared constant for a known code, or into a
 * fresh instance labelled "Unknown (code)" for any other code.
 */
package unnamed;

/** The values of the TIFF/EXIF Compression tag. */
public class Compression extends BaseType {

    /**
     * Private, so only the constants and fromCode create instances.
     */
    private Compression(int code, String description) {
        super(code, description);
    }

    public static final Compression NONE = new Compression(1, "Uncompressed");
    public static final Compression CCITT_RLE = new Compression(2, "CCITT modified Huffman RLE");
    public static final Compression CCITT_T4 = new Compression(3, "CCITT Group 3");
    public static final Compression CCITT_T6 = new Compression(4, "CCITT Group 4");
    public static final Compression LZW = new Compression(5, "LZW");
    public static final Compression OLD_JPEG = new Compression(6, "JPEG (old style)");
    public static final Compression JPEG = new Compression(7, "JPEG");
    public static final Compression DEFLATE = new Compression(8, "Deflate");
    public static final Compression PACKBITS = new Compression(32773, "PackBits");
    public static final Compression LOSSY_JPEG = new Compression(34892, "Lossy JPEG");

    /** @return the numeric code of the compression. */
    public int getCode() {
        return getValue();
    }

    public static Compression fromCode(int code) {
        switch (code) {
        case 1:
            return NONE;
        case 2:
            return CCITT_RLE;
        case 3:
            return CCITT_T4;
        case 4:
            return CCITT_T6;
        case 5:
            return LZW;
        case 6:
            return OLD_JPEG;
        case 7:
            return JPEG;
        case 8:
            return DEFLATE;
        case 32773:
            return PACKBITS;
        case 34892:
            return LOSSY_JPEG;
        default:
            // Each call makes a new object, so two lookups of the same unknown code, such as 99,
            // give distinct instances. A known code such as 5 always gives LZW itself.
            return new Compression(code, "Unknown (" + code + ")");
        }
    }
}
