/*
 * Composes two mappings of a Coordinate: the inner detector's transform runs first, then the
 * transform obtained from the outer converter.
 */
package unnamed;

public class ComposedTransform
  implements Function2
{
  public final Converter outer;
  public final EventDetector inner;
  public ComposedTransform(Converter paramConverter, EventDetector paramEventDetector) {
    this.outer = paramConverter;
    this.inner = paramEventDetector;
  }

  public Coordinate apply(Coordinate paramCircleIntersectionA) {
    return Converter.getTransform(this.outer).transform(this.inner.transform(paramCircleIntersectionA));
  }
}
