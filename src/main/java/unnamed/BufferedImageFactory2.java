/*
 * Creates blank BufferedImages of a requested size. It uses packed-int ARGB when alpha is wanted
 * and packed-int RGB otherwise; create simply delegates to createBufferedImage.
 */
package unnamed;

import java.awt.image.BufferedImage;

/**
 * Simple ImageFactory that returns a BufferedImage of arbitrary dimensions.
 *
 */
public class BufferedImageFactory2 implements SizedImageFactory {

    /**
     * Width and height go straight to the BufferedImage constructor, which rejects a zero or
     * negative size with an exception.
     */
    public BufferedImage createBufferedImage(final int width, final int height, final boolean hasAlpha) {
        if (hasAlpha) {
            return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        }
        else {
            return new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        }
    }

    public BufferedImage create(int pWidth, int pHeight, boolean hasAlpha) {
        return createBufferedImage(pWidth, pHeight, hasAlpha);
    }
}
