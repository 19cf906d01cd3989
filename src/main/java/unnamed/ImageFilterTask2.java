package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

/**
 * Callable task to encapsulate the filtering operation on a subimage.
 *
 */
public final class ImageFilterTask2
    implements Callable<BufferedImage> {

    /** Input image. */
    public final BufferedImage image;

    /** Area to be filtered. */
    public final ImageRegion filter;

    /** y Tile coordinate. */
    public final int tileY;

    /** x Tile coordinate. */
    public final int tileX;

    /** Filters to apply. */
    public final BufferedImageOp[] ops;

    public ImageFilterTask2(
        BufferedImage  image,
        ImageRegion filter,
        int tX,
        int tY,
        BufferedImageOp[] ops) {
        this.image = image;
        this.filter = filter;
        this.tileX = tX;
        this.tileY = tY;
        this.ops = ops;
    }

    @Override
    public BufferedImage call() throws Exception {
        return ImageOps
            .filterTile(
                this.image,
                this.filter,
                this.tileX,
                this.tileY,
                this.ops);
    }
}
