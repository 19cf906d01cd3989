package unnamed;

/**
 * The PNG image reader.
 */
public class ImageFormatReader3 extends ImageIoFormatReader {
    public ImageFormatReader3() {
        // The name must match an ImageIO reader, else reading throws ConfigException.
        super("png", new String[]{".png"}, Option.PNG);
    }
}
