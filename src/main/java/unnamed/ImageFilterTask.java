/*
 * Wraps one image, an int index and a filter array as a Callable, so that applying the filters
 * through ImageOps.filter can run on an executor and hand back the filtered image.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

public final class ImageFilterTask
        implements Callable<BufferedImage> {

    public ImageFilterTask(final BufferedImage image, final int index, final BufferedImageOp[] filters) {
        this.image = image;
        flags = index;
        this.filters = filters;
    }

    @Override
    public BufferedImage call()
            throws Exception {
        return ImageOps.filter(image, flags, filters);
    }

    public final BufferedImage image;
    public final int flags;
    public final BufferedImageOp[] filters;

}
