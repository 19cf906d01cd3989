package unnamed;

/**
 * The ICO image reader.
 */
public class ImageFormatReader8 extends ImageIoFormatReader {
    public ImageFormatReader8() {
        // Only image 0 is read, so a multi-image icon gives its first entry.
        super("ico", new String[]{".ico"}, Option.ICO);
    }
}
