package unnamed;

/** The owner of a {@link TypedName}. */
public interface Owner {
}
