package unnamed;

/**
 * An object a {@link Predicate} is tested on.
 */
public interface Subject {
}
