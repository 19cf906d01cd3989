/*
 * A Callable that passes a fixed image, target width and height and an array of image ops to
 * ImageOps.process, so the work can run on an executor.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

/**
 * Task applying image ops to an image.
 */
public final class ImageOpsTask implements Callable<BufferedImage> {
    public final BufferedImage image;
    public final int width;
    public final int height;
    public final BufferedImageOp[] ops;

    public ImageOpsTask(BufferedImage image, int width, int height, BufferedImageOp[] ops) {
        this.image = image;
        this.width = width;
        this.height = height;
        this.ops = ops;
    }

    @Override
    public BufferedImage call() throws Exception {
        return ImageOps.process(image, width, height, ops);
    }
}
