/* MetadataHolder: the program calls its static decoders for its hidden strings, and they return their argument unchanged.
   An instance is the header processor of a raw image reader: it reads the part of the file before the TIFF header
   and says how long that part is. */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * The instance's methods are no-ops: readHeader reads nothing and the header length is always
 * zero.
 */
public class MetadataHolder {

    /** Reads the file's own header, if it has one before the TIFF header; the plain TIFF file has none. */
    public void readHeader(@Nonnull ImageInput input) throws IOException {
    }

    /** @return the length of the file's own header, where the TIFF header starts. */
    public int getHeaderLength() {
        // Zero means the TIFF header starts at the first byte of the file, which matches
        // readHeader reading nothing.
        return 0;
    }

    /**
     * Returns its argument itself, so null gives null.
     */
    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }
}
