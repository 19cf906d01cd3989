/*
 * Task wrapping one call to ImageOps.process with a source image, radius, background colour and
 * filter array, so the work can be given to an executor.
 */
package unnamed;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

public final class ImageFilterTask3 implements Callable<BufferedImage> {
	
	public final BufferedImageOp[] filters;
	public final BufferedImage source;
	public final Color background;
	public final int radius;
	
	@Override
	public BufferedImage call() throws Exception {
		return ImageOps.process(this.source, this.radius, this.background, this.filters);
	}

	/**
	 * The filter array is stored as passed, so later changes to it by the caller show up when the
	 * task runs.
	 */
	public ImageFilterTask3(final BufferedImage source, final int radius, final Color background, final BufferedImageOp[] filters) {
		this.source = source;
		this.radius = radius;
		this.background = background;
		this.filters = filters;
	}
	
	
	
}
