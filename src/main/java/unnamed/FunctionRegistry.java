/*
 * Contributes six image processors to the chain by appending them to the given list in a fixed
 * order, from chromaticity handling through sRGB conversion.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

public class FunctionRegistry extends ImageProcessingChain {

    @Override
    public void registerProcessors(@Nonnull List<BaseProcessor> processors) {
        processors.add(new ChromaticityHandler());
        processors.add(new WhiteBalanceEstimator());
        processors.add(new IptcRule());
        processors.add(new GammaAdjuster());
        processors.add(new ContrastAdjuster());
        processors.add(new SrgbConverter());
    }
}
