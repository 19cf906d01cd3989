/*
 * Base for image decoders that share a header, a palette, the raw bytes and a ByteArrayInputStream
 * over those bytes, all set at construction. Subclasses implement decodeImage and can use
 * readPaletteColor to turn a palette index into an opaque ARGB int.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

public abstract class ImageDecoder3 {

    public final CodeBlockParams header;

    public final byte[] rawData;

    public final ByteArrayInputStream input;

    public final byte[] palette;

    public final TagBase rng;

    /**
     * Each palette entry takes four bytes in blue, green, red order, the fourth byte is ignored
     * and alpha is fixed at 0xFF. Example: index 2 reads bytes 8, 9 and 10.
     */
    public int readPaletteColor(final int index) {
        //Get three components
        final int i = index * 4;
        final int b = (palette[i + 0]& 0xFF);
        final int g = (palette[i + 1]& 0xFF);
        final int r = (palette[i + 2]& 0xFF);
        final int a = 0xFF;

        //Build color
        return (a << 24) | (r << 16) | (g << 8) | (b << 0);
    }

    public ImageDecoder3(final CodeBlockParams header, final byte[] palette, final byte[] raw) {
        this.header = header;
        this.palette = palette;
        this.rawData = raw;
        this.rng = new TagBase(73);
        // The stream reads the rawData array itself, so both share one buffer.
        this.input = new ByteArrayInputStream(rawData);
    }

    public abstract void decodeImage(final BufferedImage bufferedImage) throws ConfigException, IOException;

    /** Decodes a string by XOR-ing its characters, from the end, alternately with two keys */
    public static String decodeString(final Object obj) {
        String s;
        int i, index;
        char chars[];
        s = (String) obj;
        i = s.length();
        chars = new char[i];
        index = i - 1;
        for (; index >= 0;) {
            chars[index] = (char)(s.charAt(index) ^ 4 << 4 ^ 1); index--;
            if(index < 0) break;
            chars[index] = (char)(s.charAt(index) ^ (3 ^ 5) << 3 ^ 2); index--;
        }
        return new String(chars);
    }
}
