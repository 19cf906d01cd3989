/*
 * Derives two raw-sample values from the image's headers: a black level, which is the sum of the
 * averages of whichever black-level fields are present, and a maximum raw value, taken from a
 * white level or else from the sample bit depth.
 */
package unnamed;

import com.twelvemonkeys.imageio.metadata.exif.Rational;

public class SampleValueCalculator extends ChannelScaler
{

  private static final Logger2 log = Logger2.getLogger("");

  private final static String UNUSED_LABEL = "";

  @Override
  public int[] getBlackLevels(final ImageEditor editor)
  {
    final var rawFrame = (RawFrame) editor.getMetadata();
    final var mainHeader = rawFrame.getMainHeader();
    // Each missing field adds nothing, so with no black fields the result is 0.
    double black = 0;

    if (mainHeader.hasBlackLevel())
    {
      black += average(mainHeader.getBlackLevel());
    }

    if (mainHeader.hasBlackLevelDelta())
    {
      black += average(mainHeader.getBlackLevelDelta());
    }

    if (mainHeader.hasBlackOffset())
    {
      black += average(mainHeader.getBlackOffset());
    }

    // The sum is truncated toward zero and repeated for three channels, so 63.7 gives {63, 63,
    // 63}.
    return new int[]{(int) black, (int) black, (int) black};
  }

  @Override
  public double getMaxRaw(final ImageEditor editor)
  {
    log.trace(de.schlichtherle.xml.aux.l(""));
    final var rawFrame = (RawFrame) editor.getMetadata();
    final var mainHeader = rawFrame.getMainHeader();
    final var altHeader = rawFrame.getAltHeader();
    final double maxRaw;
    // The main header's first white level takes priority over the alternate header's.
    if (mainHeader.hasWhiteLevel())
    {
      maxRaw = mainHeader.getWhiteLevels()[0];
      log.debug(Rational.l(""), maxRaw);
    } else if (altHeader.hasWhiteLevel())
    {
      maxRaw = altHeader.getWhiteLevels()[0];
      log.debug(de.schlichtherle.xml.aux.l(""), maxRaw);
    } else
    {
      // largest value that fits into the sample bits
      final int bitsPerSample = altHeader.getBitsPerSample()[0];
      // For example, 12 bits per sample gives (1 << 12) - 1 = 4095.
      final int maxValue = (1 << bitsPerSample) - 1;
      maxRaw = maxValue;
      log.debug(Rational.l(""), maxRaw);
    }
    return maxRaw;
  }

}
