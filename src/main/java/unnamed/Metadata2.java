/* Metadata2: the program calls its static decoders for its hidden strings, and they return their argument unchanged. */
package unnamed;

import java.io.PrintWriter;
import java.util.ArrayList;

/**
 * What an image format reader tells of an image: its size, depth, resolution, format and the comments it holds.
 */
public class Metadata2 {

    /**
     * Free-text detail printed after the format name on the first line of dump.
     */
    public final String formatDetails;
    public final int bitsPerPixel;
    /**
     * Raw list of the comments found in the image; it may be null, and each element is printed
     * through its string form.
     */
    public final ArrayList comments;
    public final Option format;
    public final String formatName;
    public final int height;
    public final String mimeType;
    public final int numberOfImages;
    /**
     * Resolution in dots per inch and physical size in inches, per axis; dump prints them as width
     * x height.
     */
    public final int physicalHeightDpi;
    public final float physicalHeightInch;
    public final int physicalWidthDpi;
    public final float physicalWidthInch;
    public final int width;
    public final boolean isProgressive;
    public final boolean isTransparent;
    public final boolean usesPalette;
    public final int colorType;
    public final String compressionAlgorithm;

    /**
     * Stores every argument as given, without checks; the comments list is kept by reference, so
     * later changes to it show up in dump.
     */
    public Metadata2(String formatDetails, int bitsPerPixel, ArrayList comments, Option format, String formatName,
            int height, String mimeType, int numberOfImages, int physicalHeightDpi, float physicalHeightInch,
            int physicalWidthDpi, float physicalWidthInch, int width, boolean isProgressive, boolean isTransparent,
            boolean usesPalette, int colorType, String compressionAlgorithm) {
        this.formatDetails = formatDetails;
        this.bitsPerPixel = bitsPerPixel;
        this.comments = comments;
        this.format = format;
        this.formatName = formatName;
        this.height = height;
        this.mimeType = mimeType;
        this.numberOfImages = numberOfImages;
        this.physicalHeightDpi = physicalHeightDpi;
        this.physicalHeightInch = physicalHeightInch;
        this.physicalWidthDpi = physicalWidthDpi;
        this.physicalWidthInch = physicalWidthInch;
        this.width = width;
        this.isProgressive = isProgressive;
        this.isTransparent = isTransparent;
        this.usesPalette = usesPalette;
        this.colorType = colorType;
        this.compressionAlgorithm = compressionAlgorithm;
    }

    /** Writes the values, one a line, each line led by the prefix. */
    public void dump(PrintWriter out, String prefix) {
        // A null prefix becomes empty; otherwise string concatenation would print the word null
        // before every line.
        if (prefix == null) {
            prefix = "";
        }
        out.println(prefix + formatName + " " + formatDetails);
        // For a 640 by 480 image of 24 bits holding one image, this prints "640 x 480, 24 bpp, 1"
        // after the prefix.
        out.println(prefix + width + " x " + height + ", " + bitsPerPixel + " bpp, " + numberOfImages);
        out.println(prefix + physicalWidthDpi + " x " + physicalHeightDpi + " dpi, " + physicalWidthInch + " x "
                + physicalHeightInch + " in");
        out.println(prefix + mimeType + ", " + compressionAlgorithm + ", " + colorType + ", " + isProgressive + ", "
                + isTransparent + ", " + usesPalette);
        // Comments follow the fixed four lines, one per line; a null list prints nothing more.
        if (comments != null) {
            for (int i = 0; i < comments.size(); i++) {
                out.println(prefix + comments.get(i));
            }
        }
        // Flushes but does not close the writer, so the caller can keep writing to it.
        out.flush();
    }

    public static String decode(String text) {
        return text;
    }
}
