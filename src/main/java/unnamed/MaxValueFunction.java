/*
 * A ChannelScaler whose getMaxRaw ignores the image, logs a message and returns the fixed value
 * 4095.
 */
package unnamed;

public class MaxValueFunction
		extends ChannelScaler
{
	private static final Logger2 logger =
			createLogger(MaxValueFunction.class);

	@Override
	public double getMaxRaw(ImageEditor raw)
	{
		logger.log(
				ArrayCollection.decode(""));
		return 4095.0D;
	}

}
