package unnamed;

/**
 * The owner of the map factories; {@link ConstructorFactory} is it.
 */
public interface MapHolder {
}
