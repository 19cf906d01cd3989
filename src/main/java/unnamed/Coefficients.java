package unnamed;

/** The type of the state and derivatives that a {@link CoordinateModel}'s integration ends with; its callers use none of its members. */
public interface Coefficients<T extends Coordinate<T>> {
}
