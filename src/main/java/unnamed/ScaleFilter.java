/*
 * Processor that reads fixed-point factors from the editor's metadata content and applies three of
 * them as scale factors.
 */
package unnamed;

public class ScaleFilter extends BaseProcessor {
  
  private static final Logger2 logger =
    getLogger(ScaleFilter.class);

  public ScaleFilter() {
    super(ImageFormatIds.DEFAULT);
  }

  public void process(ImageEditor editor) {
    logger.debug(
      LogMessages.decode(""));
    ScaleInfo scalar =
      (ScaleInfo) editor
        .getMetadata().getContent();
    int[] factors = scalar.getFactors();
    // factors are fixed-point values with 13 fractional bits
    double fixedPointFactor = 1.0d / 8192;
    editor.scaleFirstFactor(
      fixedPointFactor * factors[0]);
    editor.scaleSecondFactor(
      fixedPointFactor * factors[1]);
    editor.scaleThirdFactor(
      fixedPointFactor * factors[3]);
  }

}
