package unnamed;

/**
 * Channel scaling step of the chain of {@link ActionRegistry}: no black level, the largest raw value being the one
 * the bits per sample of the raster IFD allow.
 */
public class DefaultProcessor extends ChannelScaler {
}
