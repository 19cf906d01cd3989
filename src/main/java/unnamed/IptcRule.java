package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;

import javax.annotation.Nonnull;

/**
 * Demosaics the raw image of the processing chain: takes off the black level, scales each channel by the white
 * balance factors the chain gathered, then fills each pixel's two missing channels with the mean of the
 * neighbours (3x3) that carry them, after the CFA order of the editor.
 */
public class IptcRule extends BaseProcessor {

    public IptcRule() {
        super(ImageFormatIds.RAW);
    }

    @Override
    public void process(@Nonnull ImageEditor editor) {
        BufferedImage image = editor.getImage();
        WritableRaster raster = image.getRaster();
        int width = raster.getWidth();
        int height = raster.getHeight();
        int[] order = editor.getOrder();
        double level = editor.getLevel();
        // The largest sample the band holds; 12-bit samples give 4095.
        int max = (1 << raster.getSampleModel().getSampleSize(0)) - 1;

        // Corrected values go to a separate buffer, so the averages below read them rather than
        // raster samples that are already overwritten.
        int[][] samples = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int channel = channelAt(order, x, y);
                // Subtracts the black level, then scales by the channel factor. The result is
                // rounded and clamped to 0..max, so a sample below the level becomes 0.
                double value = (raster.getSample(x, y, channel) - level) * editor.factors[channel];
                samples[y][x] = (int) Math.max(0, Math.min(max, Math.round(value)));
            }
        }

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int own = channelAt(order, x, y);
                // The pixel's own channel gets its corrected sample; the other two get a neighbour
                // average.
                for (int channel = 0; channel < 3; channel++) {
                    if (channel == own) {
                        raster.setSample(x, y, channel, samples[y][x]);
                        continue;
                    }
                    long sum = 0;
                    int count = 0;
                    for (int dy = -1; dy <= 1; dy++) {
                        for (int dx = -1; dx <= 1; dx++) {
                            int nx = x + dx;
                            int ny = y + dy;
                            // Only neighbours inside the image count, so edge pixels average fewer
                            // samples. The pixel itself never counts, since its channel is its
                            // own.
                            if (nx >= 0 && ny >= 0 && nx < width && ny < height && channelAt(order, nx, ny) == channel) {
                                sum += samples[ny][nx];
                                count++;
                            }
                        }
                    }
                    // Integer division truncates. With no neighbour of that channel (a one-pixel
                    // image, say), the result is 0.
                    raster.setSample(x, y, channel, count == 0 ? 0 : (int) (sum / count));
                }
            }
        }
    }

    /** @return the channel the CFA gives the pixel at x, y: the order holds the 2x2 pattern row by row. */
    private static int channelAt(@Nonnull int[] order, int x, int y) {
        // x = 1, y = 0 gives index 1; x = 0, y = 1 gives 2; odd x and odd y give 3. order needs
        // four entries, each a band index below 3.
        return order[((y & 1) << 1) | (x & 1)];
    }
}
