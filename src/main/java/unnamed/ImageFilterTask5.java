/*
 * Wraps one ImageOps.filter call on the stored image, flags and filters as a Callable, so it can
 * run on an executor; call returns the result and passes on any exception.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

public final class ImageFilterTask5 implements Callable<BufferedImage> {

    public final BufferedImage image;
    public final int flags;
    public final BufferedImageOp[] filters;

    @Override
    public BufferedImage call() throws Exception {
        return ImageOps.filter(image, flags, filters);
    }

    public ImageFilterTask5(BufferedImage image, int flags, BufferedImageOp[] filters) {
        this.image = image;
        this.flags = flags;
        this.filters = filters;
    }
}
