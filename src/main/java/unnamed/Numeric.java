package unnamed;

/**
 * A space points live in: its number of dimensions, and the space one dimension down that its hyperplanes live in.
 */
public interface Numeric {

    int getDimension();

    /**
     * The space of this space's hyperplanes, one dimension lower.
     */
    Numeric getField() throws LocalizedRuntimeException;
}
