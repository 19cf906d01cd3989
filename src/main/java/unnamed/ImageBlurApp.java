/*
 * Loads an image resource, sets a system property to a resolved path, and writes the image
 * produced by ImageOps.process, given no extra filters, to a file.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class ImageBlurApp
{
	/**
	 * Each output pixel is the mean of a 2x2 block, and the weights sum to 1, so overall
	 * brightness is kept. EDGE_NO_OP copies border pixels the kernel can't cover unchanged.
	 */
	public static ConvolveOp averageKernel = new ConvolveOp(
    new Kernel(2, 2, new float[] { .25f, .25f, .25f, .25f }), ConvolveOp.EDGE_NO_OP, null );

   public static void main( final String[] args ) throws IOException
   {
       final BufferedImage image = ImageIO.read(ImageBlurApp.class.getResourceAsStream(ResourceText.decode("")));
       System.setProperty("", PathResolver.resolve(""));
       ImageIO.write( ImageOps.process( image, ImageRegion.DEFAULT, 500, 250, new BufferedImageOp[0]), ResourceText.decode(""), new FileOutputStream(PathResolver.resolve(""))); 
   }
}
