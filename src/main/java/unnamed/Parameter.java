package unnamed;

/** The type of an event that a {@link CoordinateModel} watches during its integration; its callers use none of its members. */
public interface Parameter<T extends Coordinate<T>> {
}
