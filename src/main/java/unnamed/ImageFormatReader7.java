/*
 * Reads .pnm, .pbm, .pgm and .ppm files through image I/O's pnm readers.
 */
package unnamed;

/**
 * The PNM image reader.
 */
public class ImageFormatReader7 extends ImageIoFormatReader {
    public ImageFormatReader7() {
        super("pnm", new String[]{".pnm", ".pbm", ".pgm", ".ppm"}, Option.PNM);
    }
}
