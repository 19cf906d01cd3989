package unnamed;

/** A tuple of float values that a {@link FloatTransform} maps; its callers use none of its members. */
public interface FloatTuple {
}
