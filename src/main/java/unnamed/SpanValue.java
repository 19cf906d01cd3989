/*
 * Span subtype whose constructors forward either four coordinates or a DataReader to Span.
 */
package unnamed;

public class SpanValue extends Span {

  public SpanValue(int left, int top, int width, int height) {
    super(left, top, width, height);
  }

  public SpanValue(DataReader rect) {
    super(rect);
  }
}
