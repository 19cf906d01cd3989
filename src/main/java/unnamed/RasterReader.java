/*
 * An image reader whose readRaster reads nothing from the stream and leaves the raster untouched,
 * then returns at once.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.imageio.stream.ImageInputStream;

public class RasterReader extends AbstractImageReader {
    // Does nothing.
    public void readRaster(final ImageInputStream input, final WritableRaster raster,
                                final RasterLayout layout, final int index)
        throws IOException {
    }
}
