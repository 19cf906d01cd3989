/*
 * Decodes a coordinate array through MessageDecoder using a fresh OptimizationTask.
 * optimizeWithDefaults builds the coordinates from the current config.
 */
package unnamed;

@Deprecated
 public class DeprecatedSolver extends MessageDecoder<OptimizationTask> {

  public DeprecatedSolver(Config eval) {
    super(eval);

  }

  public double[] optimize(double[] coordinate) {
    return decode(new OptimizationTask(), coordinate);
  }

  public double[] optimizeWithDefaults() {
    return optimize(new ConfigBuilder(getConfig()).build());
  }
}
