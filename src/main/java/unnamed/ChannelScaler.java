/*
 * Computes per-channel scale factors that stretch raw samples from the span between a black level
 * and the sensor maximum up to the 16-bit ceiling, then applies them to an image. process calls
 * computeScale, which takes black levels from getBlackLevels and the maximum from getMaxRaw.
 * computeScale also stores an averaged black level on the image before process applies the three
 * factors.
 */
package unnamed;

import java.util.Arrays;

import javax.annotation.Nonnull;

public class ChannelScaler
  extends BaseProcessor
{
  public static final double MAX_SAMPLE = 65535.0D;
  private static final Logger2 LOG = createLogger(ChannelScaler.class);
  
  public ChannelScaler()
  {
    super(ImageFormatIds.CHANNEL_SCALER);
  }
  
  /**
   * Mean of the values; an empty array yields NaN because 0.0 is divided by a zero length.
   */
  public static double average(@Nonnull Fraction2[] black)
  {
    double v = 0.0D;
    for (int i = 0; i < black.length; i++) {
      v += black[i].doubleValue();
    }
    return v / black.length;
  }
  
  @Nonnull
  public int[] getBlackLevels(@Nonnull ImageEditor image)
  {
    return new int[] { 0, 0, 0, 0, 0, 0, 0, 0 };
  }
  
  public void process(@Nonnull ImageEditor image)
  {
    LOG.debug(solvazo.ScalerText.decode(""), image);
    
    double[] wb = computeScale(image);
    
    image.scaleFirstFactor(wb[0]);
    image.scaleSecondFactor(wb[1]);
    image.scaleThirdFactor(wb[2]);
  }
  
  public double[] computeScale(@Nonnull ImageEditor image)
  {
    LOG.debug(com.drew.lang.aUx.l(""), image);
    
    int[] black = getBlackLevels(image);
    double max = getMaxRaw(image);
    double[] wb = new double[3];
    
    LOG.trace(solvazo.ScalerText.decode(""), Arrays.toString(black));
    LOG.trace(com.drew.lang.aUx.l(""), max);
    // Each factor is 65535/(max - black). For a 12-bit header with black 0 that is 65535/4095 ≈
    // 16.004, and for 16 bits it is exactly 1.0. If a black level equals max, the double division
    // gives Infinity.
    for (int i = 0; i < wb.length; i++) {
      wb[i] = (65535.0D / (max - black[i]));
    }
    // Integer division truncates, so levels 1, 2 and 2 give a level of 1.
    image.setLevel((black[0] + black[1] + black[2]) / 3);
    
    LOG.trace(solvazo.ScalerText.decode(""), new Object[] { Double.valueOf(wb[0]), Double.valueOf(wb[1]), Double.valueOf(wb[2]) });
    
    return wb;
  }
  
  public double getMaxRaw(@Nonnull ImageEditor image)
  {
    LOG.debug(com.drew.lang.aUx.l(""), image);
    
    // Throws ClassCastException if the image metadata is not a RawFrame.
    RawFrame raw = (RawFrame)image.getMetadata();
    HeaderReader2 header = raw.getHeader();
    int bits = header.getBitsPerSample()[0];
    // Gives 2^bits - 1 from the first bits-per-sample entry only; for example, 12 bits gives 4095.
    double value = (1 << bits) - 1;
    
    LOG.trace(solvazo.ScalerText.decode(""), value);
    
    return value;
  }
}
