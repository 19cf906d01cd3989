package unnamed;

/**
 * Defines the role of an object that <i>transforms</i> a {@link BspTree}.
 */
public interface Transformer2<S extends Numeric> {

  /**
   * Transforms the given value.
   *
   * @param value the value to be transformed
   * @return the transformed value
   */
  public BspTree<S> transform(BspTree<S> value);
}
