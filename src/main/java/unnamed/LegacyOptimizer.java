/*
 * A multi-start optimizer that passes its callback, start count and start-point generator straight
 * to its parent.
 */
package unnamed;

@Deprecated
public class LegacyOptimizer extends MultiStartOptimizer<Objective> implements LegacyCallback {
  public LegacyOptimizer(LegacyCallback optimizedCallback,
      int starts,
      DoubleArrayProvider randomStartPointGenerator) {
    super(optimizedCallback, starts, randomStartPointGenerator);
  }
}
