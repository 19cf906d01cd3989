package unnamed;

import java.awt.image.WritableRaster;

import javax.annotation.Nonnull;

/**
 * White balance step of the chain of {@link FunctionRegistrar}, whose files give no white balance: scales red and
 * blue so that their mean over the raw image (gray world) matches the mean of green, each pixel counting for the
 * channel the CFA order gives it.
 */
public class BasicProcessor extends BaseProcessor {

    public BasicProcessor() {
        super(ImageFormatIds.RAW);
    }

    @Override
    public void process(@Nonnull ImageEditor editor) {
        WritableRaster raster = editor.getImage().getRaster();
        int[] order = editor.getOrder();
        double[] sums = new double[3];
        long[] counts = new long[3];
        for (int y = 0; y < raster.getHeight(); y++) {
            for (int x = 0; x < raster.getWidth(); x++) {
                // Bit 1 is the row parity and bit 0 the column parity: x=1, y=0 picks order[1],
                // giving that pixel's channel.
                int channel = order[((y & 1) << 1) | (x & 1)];
                sums[channel] += raster.getSample(x, y, channel);
                counts[channel]++;
            }
        }
        // Skipped when a channel is empty, or when red or blue sums to zero: the ratios would
        // divide by zero.
        if (counts[0] == 0 || counts[1] == 0 || counts[2] == 0 || sums[0] == 0 || sums[2] == 0) {
            return;
        }
        double green = sums[1] / counts[1];
        // E.g. a green mean of 100 and a red mean of 80 scale red by 1.25.
        editor.scaleFirstFactor(green / (sums[0] / counts[0]));
        editor.scaleThirdFactor(green / (sums[2] / counts[2]));
    }
}
