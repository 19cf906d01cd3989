/*
 * Paints one decoded pixel: samples 0 to 3 are read as alpha, red, green and blue, combined by
 * ResourceKeys.toColor, and written to the image at (x, y). The constructor only forwards its
 * arguments to ImageDecoder.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

public class ArgbImagePainter extends ImageDecoder
{
    public ArgbImagePainter(int bits, int[] data, int pos, int height, int width)
    {
        super(bits, data, pos, height, width);
    }

    @Override
    public void decodeInto(BufferedImage image, int[] samples, int x, int y) throws ConfigException, IOException
    {
        int a = samples[0];
        int r = samples[1];
        int g = samples[2];
        int b = samples[3];
        int argb = ResourceKeys.toColor(a, r, g, b);
        image.setRGB(x, y, argb);
    }
}
