package unnamed;

/** The type of the equations that a {@link CoordinateModel} integrates; its callers use none of its members. */
public interface ModelFunction<T extends Coordinate<T>> {
}
