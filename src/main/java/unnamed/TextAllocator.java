package unnamed;

public final class TextAllocator extends ExpressionEvaluator
{
  /**
   * Returns the length of the specified string.
   */
  @Override
  public Pixel evaluate(final String arg)
  {
    return new NumberValue(arg.length());
  }
}
