/*
 * Applies a separable Gaussian blur. setRadius builds a normalized one-dimensional kernel, and
 * filter runs it through convolve2 twice. Each pass blurs along rows and writes its output
 * transposed. The second pass gets width and height swapped, so it blurs the original columns and
 * restores the original pixel layout. Both passes clamp at the edges, and the inherited hasAlpha
 * flag decides whether alpha is blurred or forced opaque.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.Kernel;

import com.drew.imaging.tiff.TiffTextDecoder;

public class GaussianBlurFilter extends ConvolveFilter {

    /**
     * setRadius always sets radius and kernel together, and filter reads only kernel.
     */
    public float radius;
    public Kernel kernel;

    public static final long serialVersionUID = 5377089073023183684L;

    /** Creates a new GaussianBlurFilter with the given radius.
     * 
     * @param radius the radius of the blur in pixels. The radius must be greater than 0. */
    public GaussianBlurFilter(final float radius) {
        setRadius(radius);
    }

    /**
     * The kernel has 2*ceil(radius)+1 taps, sigma is radius/3, taps farther than radius from the
     * centre are zeroed, and all weights are divided by their sum. Example: radius 1.5 gives 5
     * taps, and the two outer ones at distance 2 are zero because 4 > 2.25.
     */
    public static Kernel createGaussianKernel(final float radius) {
        final int size = (int) Math.ceil(radius) * 2 + 1;
        final float[] data = new float[size];

        final float sigma = radius / 3;
        final float twoSigmaSquare = 2.0f * sigma * sigma;
        final float sigmaRoot = (float) Math.sqrt(2 * (float) Math.PI * sigma);
        float total = 0.0f;

        int index = 0;
        // Comparing squared distances avoids a square root for each tap.
        final float radsq = radius * radius;
        final int end = (int) Math.ceil(radius);
        for (int i = -end; i <= end; i++) {
            final float distance = i * i;
            if (distance > radsq) {
                data[index] = 0f;
            } else {
                data[index] = (float) Math.exp(-distance / twoSigmaSquare) / sigmaRoot;
            }
            total += data[index];
            index++;
        }
        // Normalizing makes the weights sum to 1, so overall brightness is kept whatever scale
        // sigmaRoot gives the raw values.
        for (int i = 0; i < data.length; i++) {
            data[i] /= total;
        }

        // The kernel is one row of size taps, and convolve2 reads only its width.
        return new Kernel(size, 1, data);
    }

    @Override
    public String toString() {
        return TiffTextDecoder.decodeString("");
    }

    /** Convolves each row with the kernel and writes the result transposed */
    public static void convolve2(final Kernel kernel, final int[] inPixels, final int[] outPixels, final int width, final int height,
            final boolean alpha, final int edgeAction) {
        // Weights are indexed from the centre, so the tap at offset col is matrix[cols2 + col].
        final float[] matrix = kernel.getKernelData(null);
        final int cols = kernel.getWidth();
        final int cols2 = cols / 2;

        for (int y = 0; y < height; y++) {
            // index starts at y and grows by height per pixel, so pixel (x, y) lands at x*height +
            // y, which is the transpose. Example: width 4, height 3, pixel (2, 1) goes to index 7.
            int index = y;
            final int ioffset = y * width;
            for (int x = 0; x < width; x++) {
                float r = 0, g = 0, b = 0, a = 0;
                final int moffset = cols2;
                for (int col = -cols2; col <= cols2; col++) {
                    final float f = matrix[moffset + col];

                    // Zero weights, such as taps cut off by the radius, are skipped entirely.
                    if (f != 0) {
                        int ix = x + col;
                        if (ix < 0) {
                            // With EDGE_CLAMP, offsets past either end of the row reuse its first
                            // or last pixel.
                            if (edgeAction == EDGE_CLAMP) {
                                ix = 0;
                            } else if (edgeAction == EDGE_WRAP) {
                                ix = (x + width) % width;
                            }
                        } else if (ix >= width) {
                            if (edgeAction == EDGE_CLAMP) {
                                ix = width - 1;
                            } else if (edgeAction == EDGE_WRAP) {
                                ix = (x + width) % width;
                            }
                        }
                        final int rgb = inPixels[ioffset + ix];
                        a += f * ((rgb >> 24) & 0xff);
                        r += f * ((rgb >> 16) & 0xff);
                        g += f * ((rgb >> 8) & 0xff);
                        b += f * (rgb & 0xff);
                    }
                }
                // Channel sums are rounded to nearest before PixelUtils.clamp, and without alpha
                // the output alpha is 0xff.
                final int ia = alpha ? PixelUtils.clamp((int) (a + 0.5)) : 0xff;
                final int ir = PixelUtils.clamp((int) (r + 0.5));
                final int ig = PixelUtils.clamp((int) (g + 0.5));
                final int ib = PixelUtils.clamp((int) (b + 0.5));
                outPixels[index] = (ia << 24) | (ir << 16) | (ig << 8) | ib;
                index += height;
            }
        }
    }

    /**
     * The default radius is 2 pixels, which gives a 5-tap kernel.
     */
    public GaussianBlurFilter() {
        this(2.0f);
    }

    /** Sets the radius of the blur in pixels and rebuilds the kernel.
     * 
     * @param radius the radius of the blur in pixels. The radius must be greater than 0. */
    public void setRadius(final float radius) {
        // Rebuilding the kernel here keeps it matched to the new radius.
        this.radius = radius;
        this.kernel = createGaussianKernel(radius);
    }

    public float getRadius() {
        return radius;
    }

    @Override
    public BufferedImage filter(final BufferedImage src, BufferedImage dst) {
        final int width = src.getWidth();
        final int height = src.getHeight();

        // With no destination given, one compatible with the source is created.
        if (dst == null) {
            dst = createCompatibleDestImage(src, null);
        }

        // The two buffers swap roles: the first pass writes outPixels, and the second writes back
        // into inPixels, which then holds the final image.
        final int[] inPixels = new int[width * height];
        final int[] outPixels = new int[width * height];
        src.getRGB(0, 0, width, height, inPixels, 0, width);
        convolve2(kernel, inPixels, outPixels, width, height, hasAlpha, EDGE_CLAMP);
        // Width and height are swapped because outPixels is transposed, with height pixels per
        // row.
        convolve2(kernel, outPixels, inPixels, height, width, hasAlpha, EDGE_CLAMP);
        dst.setRGB(0, 0, width, height, inPixels, 0, width);

        return dst;
    }
}
