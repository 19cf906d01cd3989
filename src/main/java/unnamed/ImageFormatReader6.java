package unnamed;

/**
 * The PSD image reader.
 */
public class ImageFormatReader6 extends ImageIoFormatReader {
    public ImageFormatReader6() {
        // Reads fail with ConfigException unless an ImageIO reader named "psd" is registered.
        super("psd", new String[]{".psd"}, Option.PSD);
    }
}
