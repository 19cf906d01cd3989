/*
 * Tests GaussianBlurFilter at radius 4 on small images. A single white dot must spread
 * symmetrically and fall off with distance while its total brightness stays close to the dot's
 * own. Flat images, both opaque and translucent, must come back unchanged pixel for pixel,
 * including at the border.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class GaussianBlurFilterTest {

    private static int red(BufferedImage image, int x, int y) {
        // Red is bits 16 to 23 of the packed ARGB value.
        return (image.getRGB(x, y) >> 16) & 0xff;
    }

    /** The preview blur (radius 4) spreads a bright dot symmetrically and keeps its total brightness. */
    @Test
    void blurSpreadsDotSymmetrically() {
        BufferedImage image = new BufferedImage(17, 17, BufferedImage.TYPE_INT_RGB);
        image.setRGB(8, 8, 0xffffff);

        BufferedImage blurred = new GaussianBlurFilter(4.0F).filter(image, null);

        assertEquals(17, blurred.getWidth());
        assertTrue(red(blurred, 8, 8) < 255);
        assertTrue(red(blurred, 8, 8) > red(blurred, 9, 8));
        assertTrue(red(blurred, 9, 8) > red(blurred, 11, 8));
        // Left and right neighbours match; (8,5) and (5,8) are both 3 pixels from the centre, one
        // along each axis.
        assertEquals(red(blurred, 7, 8), red(blurred, 9, 8));
        assertEquals(red(blurred, 8, 5), red(blurred, 5, 8));
        // The corner is 8 pixels away in both x and y and stays black.
        assertEquals(0, red(blurred, 0, 0));
        int total = 0;
        for (int y = 0; y < 17; y++)
            for (int x = 0; x < 17; x++)
                total += red(blurred, x, y);
        // The summed red over all 289 pixels must stay within 40 of the dot's 255.
        assertEquals(255, total, 40);
    }

    /** Edges are clamped: a flat image stays flat, also at its border, and a translucent one keeps its alpha. */
    @Test
    void flatImageStaysFlatAtEdges() {
        for (int type : new int[] {BufferedImage.TYPE_INT_RGB, BufferedImage.TYPE_INT_ARGB}) {
            BufferedImage image = new BufferedImage(6, 5, type);
            for (int y = 0; y < 5; y++)
                for (int x = 0; x < 6; x++)
                    image.setRGB(x, y, 0x80806040);

            BufferedImage blurred = new GaussianBlurFilter(4.0F).filter(image, null);

            for (int y = 0; y < 5; y++)
                for (int x = 0; x < 6; x++)
                    assertEquals(image.getRGB(x, y), blurred.getRGB(x, y));
        }
    }
}
