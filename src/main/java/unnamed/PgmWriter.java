/*
 * Writes an image as a grayscale Netpbm file: binary P5 when alphaSupported is set, otherwise
 * ASCII P2. The header holds the magic number, width, height and one further fixed field separated
 * by spaces, then a newline, and pixels follow row by row. The stream is neither flushed nor
 * closed.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public class PgmWriter extends ImageEncoder {

    public PgmWriter(boolean binaryOutput) {
        super(binaryOutput);
    }

    public void write(BufferedImage image, OutputStream output, Map param)
            throws ByteConversionException, IOException {
        output.write('P');
        output.write(alphaSupported ? '5' : '2');
        output.write(' ');
        int width = image.getWidth();
        int height = image.getHeight();
        output.write(("" + width).getBytes());
        output.write(' ');
        output.write(("" + height).getBytes());
        output.write(' ');
        output.write(PgmStrings.decode((Object) "").getBytes());
        output.write('\n');
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                final int rgb = image.getRGB(x, y);
                final int red = (rgb >> 16) & 0xff;
                final int green = (rgb >> 8) & 0xff;
                final int blue = (rgb >> 0) & 0xff;
                // Gray is the integer mean of the three channels, so pure red (255, 0, 0) becomes
                // 85; alpha is ignored.
                final int avg = (red + green + blue) / 3;
                if (alphaSupported) {
                    // The binary form writes one byte per pixel. The ASCII form writes the decimal
                    // value and a space, with no line breaks between rows.
                    output.write((byte) avg);
                } else {
                    output.write(("" + avg).getBytes());
                    output.write(' ');
                }
            }
        }
    }

}
