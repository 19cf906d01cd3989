/*
 * Creates BufferedImages: color images use packed int RGB, or ARGB when alpha is requested, and
 * gray images use one byte per pixel.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class RgbImageFactory implements ImageFactory {
    @Override
    public BufferedImage createRgbImage(int width, int height, boolean hasAlpha) {
        if (hasAlpha) {
            return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        }
        else {
            return new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        }
    }

    @Override
    public BufferedImage createGrayImage(int width, int height, boolean hasAlpha) {
        // TYPE_BYTE_GRAY has no alpha channel, so a gray image with alpha falls back to an ARGB
        // color image.
        if (hasAlpha) {
            return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        }
        else {
            return new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
        }
    }
}
