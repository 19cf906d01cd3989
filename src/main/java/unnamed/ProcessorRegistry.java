/*
 * Fills the given list with seven image-processing steps in a fixed order, from BaseImageRule
 * through to SrgbConverter.
 */
package unnamed;

import java.util.List;

public class ProcessorRegistry extends ImageProcessingChain {
   @Override
   public void registerProcessors(List processors) {
      processors.add(new BaseImageRule());
      processors.add(new SampleValueCalculator());
      processors.add(new IptcRule());
      processors.add(new ImageRotator());
      processors.add(new RotatedLayout());
      processors.add(new HeaderTagProcessor());
      processors.add(new SrgbConverter());
   }
}
