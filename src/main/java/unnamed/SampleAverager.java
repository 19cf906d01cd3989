package unnamed;

import java.awt.image.WritableRaster;
import java.util.Arrays;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

/**
 * Averages the colour samples of an image region, keeping separate sums
 * for even and odd columns.
 */
public class SampleAverager extends ImageOperation {

    private final static Logger2 logger = Logger2.get(SampleAverager.class.getName());

    private static final String className = SampleAverager.class.getName();


    /**
     * Returns the fixed maximum sample value.
     *
     * @param image image.
     *
     * @return maximum value.
     */
    @Override
    public
    @Nonnegative
    double getMaxValue(@Nonnull Image image)
    {
        logger.trace(MessageKeys.decode(""), image);

        return 4095.0;
    }


    /**
     * Computes the mean of the summed colour samples over the region.
     *
     * @param image image.
     *
     * @return the mean, repeated for each of the three channels.
     */
    @Override
    public @Nonnull int[] computeAverage(@Nonnull Image image) {
        logger.trace(QueryKey.decode(""), image);

        // collect data
        WritableRaster r = image.getBufferedImage().getRaster();
        ImageInfo info = (ImageInfo) image.getInfo();
        int minRow = info.getMinRow();
        int maxRow = info.getMaxRow();
        // hard coded !!
        int minCol = 2;
        int maxCol = info.getWidth() - 13;

        logger.info(MessageKeys.decode(""), minCol, maxCol, minRow, maxRow);

        final int numChans = 2;        // odd / even
        // have separate sums for the two column parities
        double avg[] = new double[numChans];

        for (int y = minRow; y <= maxRow; y++) {
            for (int x = minCol; x <= maxCol; x++) {
                int rr = r.getSample(x, y, 0);
                int gg = r.getSample(x, y, 1);
                int bb = r.getSample(x, y, 2);

                avg[x & 0x01] += rr + gg + bb;
            }
        }

        logger.info(QueryKey.decode(""), Arrays.toString(avg));

        // assumes that both channels cover roughly the same area!!
        int numSamples = ((maxRow - minRow + 1) * (maxCol - minCol + 1)) / 2;
        int value = (int) ((avg[0] + avg[1]) / (2 * numSamples));

        return new int[]{value, value, value};
    }

}
