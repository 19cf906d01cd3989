package unnamed;

public class ToggleRule implements Accumulator {
  public final VoronoiBase model;

  /**
   * Enables the context only when it has no parent or is its parent's root.
   */
  public void finish(BspTree context) {
    if (context.getParent() != null && context != context.getParent().getMinus()) {
      context.setAttribute(Boolean.FALSE);
    } else {
      context.setAttribute(Boolean.TRUE);
    }
  }

  public Result2 getResult(BspTree context) {
    return Result2.DEFAULT;
  }

  public void reset(BspTree context) {
  }

  public ToggleRule(VoronoiBase activeModel) {
    model = activeModel;
  }
}
