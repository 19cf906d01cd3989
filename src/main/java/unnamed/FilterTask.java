/*
 * Captures an image, render options, a region, tile coordinates and a chain of image ops so that
 * one tile can be filtered on an executor. call passes them unchanged to ImageOps.filterTile and
 * returns its image. All fields are final and set once by the constructor.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

public final class FilterTask
	implements Callable<BufferedImage>
{
	public final BufferedImage image;
	public final RenderOptions settings;
	public final ImageRegion params;
	public final BufferedImageOp[] ops;
	public final int tileX;
	public final int tileY;

	public FilterTask(
		BufferedImage img,
		RenderOptions opts,
		ImageRegion params,
		int tx, int ty,
		BufferedImageOp[] op )
	{
		this.image = img;
		this.settings = opts;
		this.params = params;
		this.tileX = tx;
		this.tileY = ty;
		this.ops = op;
	}

	@Override
    public BufferedImage call()
		throws Exception
	{
		return ImageOps.filterTile( image, settings, params, tileX, tileY, ops );
	}
}
