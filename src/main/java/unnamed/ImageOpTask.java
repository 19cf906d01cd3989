/*
 * Wraps one image and a sequence of image operations as a Callable, so ImageOps.apply can run on
 * an executor and its result or exception is collected through a Future.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

public final class ImageOpTask implements Callable<BufferedImage> {

    public final BufferedImage image;
    public final BufferedImageOp[] ops;

    public ImageOpTask(BufferedImage image, BufferedImageOp[] ops) {
        this.image = image;
        this.ops = ops;
    }

    @Override
    public BufferedImage call() throws Exception {
        return ImageOps.apply(image, ops);
    }
}
