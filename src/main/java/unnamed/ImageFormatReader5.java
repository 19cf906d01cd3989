package unnamed;

/**
 * The GIF image reader.
 */
public class ImageFormatReader5 extends ImageIoFormatReader {
    public ImageFormatReader5() {
        // Only image 0 is decoded, so an animated GIF yields its first frame.
        super("gif", new String[]{".gif"}, Option.GIF);
    }
}
