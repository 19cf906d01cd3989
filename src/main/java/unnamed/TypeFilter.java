package unnamed;

/** Filter that accepts only boolean values. */
public final class TypeFilter extends
    NumericOperator {

  /**
   * @param value the operand
   * @return {@code true} if the operand is a boolean value
   */
  @Override
  public boolean matches(Pixel value) {
    return value instanceof BooleanValue3;
  }
}
