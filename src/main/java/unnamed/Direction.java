package unnamed;

import java.io.Serializable;

/**
 * The one-dimensional space of positions along a direction, where the 1-D regions of the geometry live (interval
 * sets and their boundary points). It has no smaller space.
 */
public final class Direction implements Serializable, Numeric {

    private static final long serialVersionUID = 1L;

    private static final Direction INSTANCE = new Direction();

    private Direction() {
    }

    public static Direction getInstance() {
        return INSTANCE;
    }

    public int getDimension() {
        return 1;
    }

    /** A one-dimensional space has no smaller space. */
    public Numeric getField() throws LocalizedRuntimeException {
        // Always throws, since a one-dimensional space has no smaller space.
        throw new LocalizedRuntimeException();
    }

    /**
     * Deserialising returns the shared instance, so identity comparisons with getInstance still
     * hold.
     */
    private Object readResolve() {
        return INSTANCE;
    }
}
