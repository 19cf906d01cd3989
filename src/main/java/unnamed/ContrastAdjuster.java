package unnamed;

import java.awt.image.WritableRaster;

import javax.annotation.Nonnull;

/**
 * Contrast step of the chain of {@link FunctionRegistry}: stretches the samples of the image linearly so that the
 * lowest one becomes 0 and the highest one the largest value the samples hold.
 */
public class ContrastAdjuster extends BaseProcessor {

    public ContrastAdjuster() {
        super(ImageFormatIds.RAW);
    }

    @Override
    public void process(@Nonnull ImageEditor editor) {
        WritableRaster raster = editor.getImage().getRaster();
        // Only band 0's sample size is read. For example, 8 bits gives (1 << 8) - 1 = 255.
        int max = (1 << raster.getSampleModel().getSampleSize(0)) - 1;
        int low = Integer.MAX_VALUE;
        int high = Integer.MIN_VALUE;
        for (int y = 0; y < raster.getHeight(); y++) {
            for (int x = 0; x < raster.getWidth(); x++) {
                for (int b = 0; b < raster.getNumBands(); b++) {
                    int v = raster.getSample(x, y, b);
                    low = Math.min(low, v);
                    high = Math.max(high, v);
                }
            }
        }
        // An empty raster, or one holding a single value, is left untouched; this also avoids
        // dividing by zero.
        if (high <= low) {
            return;
        }
        // One low/high pair spans all bands. For example, samples 50..200 with max 255 give scale
        // 1.7, so 50 maps to 0 and 200 to 255.
        double scale = (double) max / (high - low);
        for (int y = 0; y < raster.getHeight(); y++) {
            for (int x = 0; x < raster.getWidth(); x++) {
                for (int b = 0; b < raster.getNumBands(); b++) {
                    raster.setSample(x, y, b, (int) Math.round((raster.getSample(x, y, b) - low) * scale));
                }
            }
        }
    }
}
