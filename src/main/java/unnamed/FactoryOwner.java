package unnamed;

/**
 * The owner of the set factories; {@link ConstructorFactory} is it.
 */
public interface FactoryOwner {
}
