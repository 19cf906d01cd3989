/*
 * Fills an image bottom-up from header.yStep rows of header.xStep samples. Rows run from the last
 * one down to 0, each row takes samples from readSample left to right, and endRow is called after
 * every row so that subclasses can act at each row boundary.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

public abstract class ScanlineDecoder extends ImageDecoder3 {

    @Override
    public void decodeImage(final BufferedImage bufferedImage) throws ConfigException, IOException {
        for (int y = header.yStep - 1; y >= 0; y--) {
            for (int x = 0; x < header.xStep; x++) {
                final int value = readSample();
                bufferedImage.setRGB(x, y, value);
            }
            endRow();
        }
    }

    public abstract int readSample() throws ConfigException, IOException;

    public abstract void endRow() throws ConfigException, IOException;

    public ScanlineDecoder(final CodeBlockParams header, final byte[] palette, final byte[] raw) {
        super(header, palette, raw);
    }
}
