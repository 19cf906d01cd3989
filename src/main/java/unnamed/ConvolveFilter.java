/*
 * Convolves packed ARGB pixels with a java.awt.image.Kernel. filter copies the source pixels into
 * an int array, and convolve picks a one-row, one-column or full 2D pass by the kernel's shape.
 * The result is written into dst, which is created from the source when null. Each channel is
 * summed separately, rounded and clamped. When hasAlpha is false, output alpha is set to 0xff.
 */
package unnamed;

import com.twelvemonkeys.planted.ProviderInfo;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.Kernel;

/**
 * Performs a 2D convolution on BufferedImages (with or without alpha channel).
 * Each band (including alpha) is convolved separately.
 *
 */
public class ConvolveFilter extends PixelFilter {

	public static final long serialVersionUID = 2239251672685254626L;
	/**
	 * Edge-mode values that the convolve methods compare against; each pass method handles taps
	 * that fall outside the image in its own branches.
	 */
	public static int EDGE_ZERO = 0;
	public static int EDGE_CLAMP = 1;
	public static int EDGE_WRAP = 2;
	/**
	 * Read by filter on each call, so setKernel affects the next filter call.
	 */
	public Kernel kernel = null;
	/**
	 * If <code>true</code>, all bands are convolved, if <code>false</code> the alpha band is left unchanged.
	 */
	public boolean hasAlpha = true;
	/**
	 * Defaults to clamping; filter passes it on as edgeAction.
	 */
	private int edgeMode = EDGE_CLAMP;

	public ConvolveFilter(Kernel kernel) {
		this.kernel = kernel;
	}

	public ConvolveFilter() {
		// A 3x3 all-zero kernel: every channel sums to 0, so output pixels are black, with alpha 0
		// when hasAlpha is true.
		this(new float[9]);
	}

	public ConvolveFilter(float[] matrix) {
		this(new Kernel(3, 3, matrix));
	}

	public ConvolveFilter(int rows, int cols, float[] matrix) {
		// Kernel takes width first, so cols is passed before rows.
		this(new Kernel(cols, rows, matrix));
	}

	public void setEdgeMode(int edgeMode) {
		this.edgeMode = edgeMode;
	}

	public int getEdgeMode() {
		return edgeMode;
	}

	public void setKernel(Kernel kernel) {
		this.kernel = kernel;
	}

	public Kernel getKernel() {
		return kernel;
	}

	@Override
	public BufferedImage filter(BufferedImage src, BufferedImage dst) {

		int width = src.getWidth();
		int height = src.getHeight();

		// A null destination gets the source's color model and size.
		if (dst == null) dst = createCompatibleDestImage(src, null);

		// Both arrays hold one packed ARGB int per pixel in row-major order, width * height
		// entries.
		int[] inPixels = new int[width * height];
		int[] outPixels = new int[width * height];
		getPixels(src, 0, 0, width, height, inPixels);

		convolve(kernel, inPixels, outPixels, width, height, hasAlpha, edgeMode);

		setPixels(dst, 0, 0, width, height, outPixels);
		return dst;
	}

	public static void convolveWithAlpha(Kernel kernel, int[] inPixels, int[] outPixels, int width, int height, int edgeMode) {
		convolve(kernel, inPixels, outPixels, width, height, true, edgeMode);
	}

	public static void convolve(Kernel kernel, int[] inPixels, int[] outPixels, int width, int height, boolean alpha, int edgeMode) {
		// One-row kernels go to the horizontal pass and one-column kernels to the vertical one; a
		// 1x1 kernel takes the horizontal path.
		if (kernel.getHeight() == 1)
			convolveHorizontal(kernel, inPixels, outPixels, width, height, alpha, edgeMode);
		else if (kernel.getWidth() == 1)
			convolveVertical(kernel, inPixels, outPixels, width, height, alpha, edgeMode);
		else
			convolveFull(kernel, inPixels, outPixels, width, height, alpha, edgeMode);
	}

	/**
	 * Convolve with an 2D kernel.
	 *
	 * @param kernel the kernel
	 * @param inPixels the input pixels
	 * @param outPixels the output pixels
	 * @param width the width
	 * @param height the height
	 * @param alpha include alpha channel
	 * @param edgeAction what to do at the edges
	 */
	public static void convolveFull(Kernel kernel, int[] inPixels, int[] outPixels, int width, int height, boolean alpha, int edgeAction) {
		int index = 0;
		// getKernelData(null) returns a new array of the kernel weights in row-major order.
		float[] matrix = kernel.getKernelData(null);
		int rows = kernel.getHeight();
		int cols = kernel.getWidth();
		// For a 3-row kernel, rows2 is 1, so kernel rows -1..1 around y are visited.
		int rows2 = rows / 2;
		int cols2 = cols / 2;

		for (int y = 0; y < height; y++) {

			for (int x = 0; x < width; x++) {
				float r = 0, g = 0, b = 0, a = 0;
				for (int row = -rows2; row <= rows2; row++) {
					int iy = y + row;
					int ioffset;
					// A row inside the image is used as is. Clamp uses the current row y. Wrap
					// maps, e.g., iy = -1 with height 10 to row 9. Zero mode skips the whole
					// kernel row.
					if (0 <= iy && iy < height)
						ioffset = iy * width;
					else if (edgeAction == EDGE_CLAMP)
						ioffset = y * width;
					else if (edgeAction == EDGE_WRAP)
						ioffset = ((iy + height) % height) * width;
					else
						continue;
					// moffset points at the center weight of this kernel row; for a 3x3 kernel and
					// row -1 it is 1, so col -1..1 reads matrix[0..2].
					int moffset = cols * (row + rows2) + cols2;
					for (int col = -cols2; col <= cols2; col++) {
						float f = matrix[moffset + col];

						// Zero weights add nothing, so their pixel lookup is skipped.
						if (f != 0) {
							int ix = x + col;
							// For an out-of-range column, clamp and wrap both read column x
							// itself, and zero mode skips the tap.
							if (!(0 <= ix && ix < width)) {
								if (edgeAction == EDGE_CLAMP)
									ix = x;
								else if (edgeAction == EDGE_WRAP)
									ix = (x + width) % width;
								else
									continue;
							}
							int rgb = inPixels[ioffset + ix];
							// Each 8-bit channel of the source pixel is weighted and summed on its
							// own.
							a += f * ((rgb >> 24) & 0xff);
							r += f * ((rgb >> 16) & 0xff);
							g += f * ((rgb >> 8) & 0xff);
							b += f * (rgb & 0xff);
						}
					}
				}
				// Adding 0.5 before the int cast rounds non-negative sums, e.g. 127.6 becomes 128;
				// PixelUtils.clamp then limits the result. Without alpha the output is fully
				// opaque.
				int ia = alpha ? PixelUtils.clamp((int) (a + 0.5)) : 0xff;
				int ir = PixelUtils.clamp((int) (r + 0.5));
				int ig = PixelUtils.clamp((int) (g + 0.5));
				int ib = PixelUtils.clamp((int) (b + 0.5));
				// index advances once per pixel in the same row-major order as the input.
				outPixels[index++] = (ia << 24) | (ir << 16) | (ig << 8) | ib;
			}
		}
	}

	/**
	 * Convolve with a kernel of one row.
	 *
	 * @param kernel the kernel
	 * @param inPixels the input pixels
	 * @param outPixels the output pixels
	 * @param width the width
	 * @param height the height
	 * @param alpha include alpha channel
	 * @param edgeAction what to do at the edges
	 */
	public static void convolveHorizontal(Kernel kernel, int[] inPixels, int[] outPixels, int width, int height, boolean alpha, int edgeAction) {
		int index = 0;
		float[] matrix = kernel.getKernelData(null);
		int cols = kernel.getWidth();
		int cols2 = cols / 2;

		for (int y = 0; y < height; y++) {
			// Only columns vary in this pass, so the row offset is fixed per y.
			int ioffset = y * width;
			for (int x = 0; x < width; x++) {
				float r = 0, g = 0, b = 0, a = 0;
				// The single kernel row is centered at index cols2.
				int moffset = cols2;
				for (int col = -cols2; col <= cols2; col++) {
					float f = matrix[moffset + col];

					if (f != 0) {
						int ix = x + col;
						// Clamp reads the first or last column of the row; wrap reads column x
						// itself.
						if (ix < 0) {
							if (edgeAction == EDGE_CLAMP)
								ix = 0;
							else if (edgeAction == EDGE_WRAP)
								ix = (x + width) % width;
						} else if (ix >= width) {
							if (edgeAction == EDGE_CLAMP)
								ix = width - 1;
							else if (edgeAction == EDGE_WRAP)
								ix = (x + width) % width;
						}
						int rgb = inPixels[ioffset + ix];
						a += f * ((rgb >> 24) & 0xff);
						r += f * ((rgb >> 16) & 0xff);
						g += f * ((rgb >> 8) & 0xff);
						b += f * (rgb & 0xff);
					}
				}
				int ia = alpha ? PixelUtils.clamp((int) (a + 0.5)) : 0xff;
				int ir = PixelUtils.clamp((int) (r + 0.5));
				int ig = PixelUtils.clamp((int) (g + 0.5));
				int ib = PixelUtils.clamp((int) (b + 0.5));
				outPixels[index++] = (ia << 24) | (ir << 16) | (ig << 8) | ib;
			}
		}
	}

	/**
	 * Convolve with a kernel of one column.
	 *
	 * @param kernel the kernel
	 * @param inPixels the input pixels
	 * @param outPixels the output pixels
	 * @param width the width
	 * @param height the height
	 * @param alpha include alpha channel
	 * @param edgeAction what to do at the edges
	 */
	public static void convolveVertical(Kernel kernel, int[] inPixels, int[] outPixels, int width, int height, boolean alpha, int edgeAction) {
		int index = 0;
		float[] matrix = kernel.getKernelData(null);
		int rows = kernel.getHeight();
		int rows2 = rows / 2;

		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				float r = 0, g = 0, b = 0, a = 0;
				for (int row = -rows2; row <= rows2; row++) {
					int iy = y + row;
					int ioffset;
					// Clamp reads row 0 or the last row; wrap reads the current row y.
					if (iy < 0) {
						if (edgeAction == EDGE_CLAMP)
							ioffset = 0;
						else if (edgeAction == EDGE_WRAP)
							ioffset = ((y + height) % height) * width;
						else
							ioffset = iy * width;
					} else if (iy >= height) {
						if (edgeAction == EDGE_CLAMP)
							ioffset = (height - 1) * width;
						else if (edgeAction == EDGE_WRAP)
							ioffset = ((y + height) % height) * width;
						else
							ioffset = iy * width;
					} else
						ioffset = iy * width;

					// A one-column kernel stores its weights one per row, centered at rows2.
					float f = matrix[row + rows2];

					if (f != 0) {
						int rgb = inPixels[ioffset + x];
						a += f * ((rgb >> 24) & 0xff);
						r += f * ((rgb >> 16) & 0xff);
						g += f * ((rgb >> 8) & 0xff);
						b += f * (rgb & 0xff);
					}
				}
				int ia = alpha ? PixelUtils.clamp((int) (a + 0.5)) : 0xff;
				int ir = PixelUtils.clamp((int) (r + 0.5));
				int ig = PixelUtils.clamp((int) (g + 0.5));
				int ib = PixelUtils.clamp((int) (b + 0.5));
				outPixels[index++] = (ia << 24) | (ir << 16) | (ig << 8) | ib;
			}
		}
	}

	@Override
	public Point2D getPoint2D(Point2D srcPt, Point2D dstPt) {
		// The filter does not move pixels, so the point maps to itself; a new Point2D.Double is
		// made when dstPt is null.
		if (dstPt == null)
			dstPt = new Point2D.Double();
		dstPt.setLocation(srcPt.getX(), srcPt.getY());
		return dstPt;
	}

	@Override
	public BufferedImage createCompatibleDestImage(BufferedImage src, ColorModel dstCM) {
		// The new raster matches the source size; premultiplication follows the chosen color
		// model.
		if (dstCM == null)
			dstCM = src.getColorModel();
		return new BufferedImage(dstCM, dstCM.createCompatibleWritableRaster(src.getWidth(), src.getHeight()), dstCM.isAlphaPremultiplied(), null);
	}

	@Override
	public Rectangle2D getBounds2D(BufferedImage src) {
		// The output covers the same area as the source, anchored at 0,0.
		return new Rectangle(0, 0, src.getWidth(), src.getHeight());
	}

	@Override
	public RenderingHints getRenderingHints() {
		return null;
	}

	@Override
	public String toString() {
		return ProviderInfo.l("");
	}
}
