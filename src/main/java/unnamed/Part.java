package unnamed;

/** The type of a handler told of each step of a {@link CoordinateModel}'s integration; its callers use none of its members. */
public interface Part<T extends Coordinate<T>> {
}
