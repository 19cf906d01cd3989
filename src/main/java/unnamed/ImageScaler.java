/*
 * Resizes an image to fit inside a target box while keeping its proportions, always working on a
 * TYPE_INT_ARGB copy, then runs the given filters in order. Shrinking halves the image repeatedly
 * before a final bilinear step, while enlarging uses a single bicubic draw.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;

/**
 * Scales images with good quality, then applies the given filters.
 */
public class ImageScaler {
    /** A light blur that smooths the edges left by scaling. */
    public static final BufferedImageOp DEFAULT_OP = new ConvolveOp(new Kernel(3, 3,
            new float[]{0f, 0.08f, 0f, 0.08f, 0.68f, 0.08f, 0f, 0.08f, 0f}), ConvolveOp.EDGE_NO_OP, null);

    /**
     * The smaller ratio wins: 1000x500 into 300x300 gives a ratio of 0.3 and a size of 300x150,
     * and each side is at least 1.
     */
    public static BufferedImage resize(BufferedImage src, ScaleMethod method, ScaleMode mode, int width, int height,
            BufferedImageOp[] ops) {
        double ratio = Math.min((double) width / src.getWidth(), (double) height / src.getHeight());
        int w = Math.max(1, (int) Math.round(src.getWidth() * ratio));
        int h = Math.max(1, (int) Math.round(src.getHeight() * ratio));
        BufferedImage img = toArgb(src);
        // For the 300x150 target, 1000x500 halves once to 500x250, stops because 250 is below 300,
        // then draws directly to 300x150.
        if (w < img.getWidth()) {
            // shrink in steps of at most one half, so that every source pixel counts
            while (img.getWidth() / 2 >= w && img.getHeight() / 2 >= h)
                img = draw(img, img.getWidth() / 2, img.getHeight() / 2, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            if (img.getWidth() != w || img.getHeight() != h)
                img = draw(img, w, h, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        } else if (w != img.getWidth() || h != img.getHeight()) {
            img = draw(img, w, h, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        }
        // A null array and null entries within it are both skipped.
        if (ops != null) {
            for (BufferedImageOp op : ops) {
                if (op != null)
                    img = op.filter(img, null);
            }
        }
        return img;
    }

    private static BufferedImage toArgb(BufferedImage src) {
        if (src.getType() == BufferedImage.TYPE_INT_ARGB)
            return src;
        // A same-size nearest-neighbour draw converts the image without resampling any pixels.
        return draw(src, src.getWidth(), src.getHeight(), RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
    }

    private static BufferedImage draw(BufferedImage src, int w, int h, Object interpolation) {
        // Every result is TYPE_INT_ARGB, so transparency survives scaling and the filters.
        BufferedImage dst = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = dst.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, interpolation);
        g.drawImage(src, 0, 0, w, h, null);
        g.dispose();
        return dst;
    }
}
