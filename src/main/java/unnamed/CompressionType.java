/*
 * Typed constants for four compression codes. fromCode maps an integer back to the matching shared
 * constant or, for any other code, to a fresh instance.
 */
package unnamed;

public class CompressionType extends BaseType {

    private CompressionType(int value, String text) {
        super(value, text);
    }

    public static final CompressionType PACKED = new CompressionType(2, CompressionNames.decode(""));
    public static final CompressionType DEFLATE = new CompressionType(6, TileComponentInfo2.decode(""));
    public static final CompressionType ALT_DEFLATE = new CompressionType(32803, CompressionNames.decode(""));
    public static final CompressionType ALT_JPEG = new CompressionType(34892, TileComponentInfo2.decode(""));

    public static CompressionType fromCode(int code) {
        if (code == 2) {
            return PACKED;
        }
        else if (code == 6) {
            return DEFLATE;
        }
        else if (code == -32733) {
            return ALT_DEFLATE;
        }
        else if (code == -30644) {
            return ALT_JPEG;
        }
        // Unknown codes get a new object on each call, so == identity holds only for the four
        // constants.
        return new CompressionType(code, TileComponentInfo2.decode(""));
    }
}
