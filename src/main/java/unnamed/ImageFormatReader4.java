package unnamed;

/**
 * The BMP image reader.
 */
public class ImageFormatReader4 extends ImageIoFormatReader {
    public ImageFormatReader4() {
        // Extensions carry the leading dot; "bmp" is looked up as an ImageIO format name.
        super("bmp", new String[]{".bmp"}, Option.BMP);
    }
}
