/*
 * Appends three processors to the caller's list in a fixed order, after any entries already there,
 * so the list must accept additions.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

/** Registers the default processors of the chain. */
public class DefaultItemList extends ImageProcessingChain {
	@Override
	public void registerProcessors(@Nonnull List<BaseProcessor> toolProcessors) {
		toolProcessors.add(new ChannelScaler());
		toolProcessors.add(new IptcRule());
		toolProcessors.add(new SrgbConverter());
	}
}
