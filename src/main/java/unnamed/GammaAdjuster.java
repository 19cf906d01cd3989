package unnamed;

import java.awt.image.WritableRaster;

import javax.annotation.Nonnull;

/**
 * Gamma step of the chain of {@link FunctionRegistry}: takes the linear samples of the demosaiced image through the
 * power curve of exponent 1 / {@link #GAMMA}, over the range of the samples.
 */
public class GammaAdjuster extends BaseProcessor {

    public static final double GAMMA = 2.2;

    public GammaAdjuster() {
        super(ImageFormatIds.RAW);
    }

    @Override
    public void process(@Nonnull ImageEditor editor) {
        WritableRaster raster = editor.getImage().getRaster();
        // Largest sample value of band 0's bit depth: 8 bits give 255, 16 bits give 65535. The
        // table built from it is used for every band.
        int max = (1 << raster.getSampleModel().getSampleSize(0)) - 1;
        int[] table = new int[max + 1];
        // One entry per possible sample, so each pixel costs a lookup instead of a pow. The ends
        // stay fixed at 0 and max. For max 255, sample 64 gives round(255 · 0.251^0.4545) = 136.
        for (int i = 0; i <= max; i++) {
            table[i] = (int) Math.round(max * Math.pow((double) i / max, 1.0 / GAMMA));
        }
        for (int y = 0; y < raster.getHeight(); y++) {
            for (int x = 0; x < raster.getWidth(); x++) {
                for (int b = 0; b < raster.getNumBands(); b++) {
                    raster.setSample(x, y, b, table[raster.getSample(x, y, b)]);
                }
            }
        }
    }
}
