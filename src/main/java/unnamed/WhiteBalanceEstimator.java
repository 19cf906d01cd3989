/*
 * Derives one black level from a strip of the raster bounded by the sensor margins and returns it
 * once per channel; getMaxRaw always gives 4095.0. Each pixel in the strip adds the sum of its
 * first three bands to one of two totals chosen by column parity. The combined total is then
 * divided by the strip's pixel count.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.util.Arrays;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

/**
 * Estimates the black levels from a border area of the raw image and
 * reports a fixed maximum raw level.
 */
public class WhiteBalanceEstimator
        extends ChannelScaler {

    private static final String CLASS_NAME = WhiteBalanceEstimator.class.getName();

    private static final Logger2 LOGGER = Logger2.getLogger(CLASS_NAME);

    /**
     * {@inheritDoc}
     */
    @Override
    @Nonnull
    public int[] getBlackLevels(
            @Nonnull final ImageEditor editor) {

        LOGGER.debug(com.drew.imaging.aUx.l(""), editor);

        final WritableRaster raster = editor.getImage().getRaster();
        final SensorMetadata metadata = (SensorMetadata) editor.getMetadata();

        final IntTuple activeAreaOrigin = metadata.getSensorInfo().getMargins();

        // Rows run from slot 6 minus 5 to the smaller of slot 2 minus 1 and slot 8 plus 5, and
        // columns from 2 to slot 5 minus 13, all inclusive; getSample throws if these fall outside
        // the raster.
        final int yMin = activeAreaOrigin.getSlot6() - 5;
        final int yMax = Math.min(activeAreaOrigin.getSlot2() - 1, activeAreaOrigin.getSlot8() + 5);
        final int xMin = 2;
        final int xMax = activeAreaOrigin.getSlot5() - 13;

        LOGGER.trace(TileComponentInfo2.decodeString(""), xMin, xMax, yMin, yMax);

        final double[] sums = new double[2];

        for (int y = yMin; y <= yMax; y++) {
            for (int x = xMin; x <= xMax; x++) {
                final int r = raster.getSample(x, y, 0);
                final int g = raster.getSample(x, y, 1);
                final int b = raster.getSample(x, y, 2);

                // Sum by column parity
                sums[x & 1] += r + g + b;
            }
        }

        LOGGER.trace(com.drew.imaging.aUx.l(""), Arrays.toString(sums));

        // Integer halving: 10 rows by 21 columns gives 210 / 2 = 105, and 2 * 105 restores 210;
        // with an odd pixel count the halving drops one.
        final int count = (yMax - yMin + 1) * (xMax - xMin + 1) / 2;
        // Each pixel added r + g + b, so this is the mean per-pixel band sum: 210 pixels with
        // every band at 64 give 40320 / 210 = 192. When count is 0, the double division yields NaN
        // or infinity, which the cast turns into 0 or Integer.MAX_VALUE.
        final int average = (int) ((sums[0] + sums[1]) / (2 * count));
        return new int[]
                {
                        average, average, average
                };
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Nonnegative
    public double getMaxRaw(
            @Nonnull final ImageEditor image) {
        LOGGER.debug(TileComponentInfo2.decodeString(""), image);
        return 4095.0;
    }
}
