/*
 * Empty abstract subclass of Model that adds no fields or methods.
 */
package unnamed;

public abstract class AbstractNode extends Model {
}
