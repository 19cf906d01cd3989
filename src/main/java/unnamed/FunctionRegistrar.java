/*
 * Appends five processors to the given list in a fixed order, after whatever it already holds; the
 * list must allow add.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Registers the processors this chain provides.
 */

public class FunctionRegistrar extends ImageProcessingChain
{
    @Override
    public void registerProcessors(@Nonnull List<BaseProcessor> processors)
    {
        processors.add(new BasicProcessor());
        processors.add(new MaxValueFunction());
        processors.add(new IptcRule());
        processors.add(new SupplementaryProcessor());
        processors.add(new SrgbConverter());
    }
}
