package unnamed;

public class ToggleRule implements StateRule {
  public final StateModel model;

  /**
   * Enables the context only when it has no parent or is its parent's root.
   */
  public void apply(StringResolver context) {
    if (context.getParent() != null && context != context.getParent().getRoot()) {
      context.setEnabled(Boolean.FALSE);
    } else {
      context.setEnabled(Boolean.TRUE);
    }
  }

  public Result2 initialState(StringResolver context) {
    return Result2.DEFAULT;
  }

  public void onEnter(StringResolver context) {
  }

  public ToggleRule(StateModel activeModel) {
    model = activeModel;
  }
}
