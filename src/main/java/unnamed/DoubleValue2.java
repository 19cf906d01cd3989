/*
 * Caches a NumberValue's double at construction and compares it with Double.compare.
 */
package unnamed;

public final class DoubleValue2 extends Expression2 {

  private double __value;

  @Override
  public String getValueText() {
    return String.valueOf(__value);
  }

  public DoubleValue2(NumberValue op) {
    super(op);
    __value = op.getValue();
  }

  @Override
  public CompareResult compareWith(Pixel o) {
    NumberValue dvo = (NumberValue) o;
    // Double.compare sorts NaN above every value and -0.0 below 0.0; an argument that is not a
    // NumberValue fails the cast.
    return CompareResult.fromComparison(Double.compare(__value, dvo.getValue()));
  }
}
