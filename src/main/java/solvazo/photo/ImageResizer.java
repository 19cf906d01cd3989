package solvazo.photo;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/** Resizes an image to exactly the given size (the composite needs every frame at the target size). */
public class ImageResizer {

    /**
     * @param fast  nearest neighbour instead of the given interpolation
     * @param alpha keep an alpha channel in the result
     */
    public static BufferedImage resize(BufferedImage image, int width, int height, Object hint, boolean fast, boolean alpha) {
        // A null image or a size of 0 or less returns the input itself, not a copy.
        if (image == null || width <= 0 || height <= 0) {
            return image;
        }
        // The result is INT_ARGB or INT_RGB whatever the source's type; without alpha, transparent
        // areas come out black.
        BufferedImage result = new BufferedImage(width, height, alpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        Graphics2D g = result.createGraphics();
        // When not fast, hint must be one of the VALUE_INTERPOLATION values.
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, fast ? RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR : hint);
        g.drawImage(image, 0, 0, width, height, null);
        g.dispose();
        return result;
    }
}
