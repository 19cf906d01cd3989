package unnamed;

import java.io.Serializable;

/**
 * The one-dimensional Euclidean space: the line. It has no smaller space.
 */
public final class Space1 implements Serializable, Numeric {

    private static final long serialVersionUID = 1L;

    /**
     * The one shared instance; the constructor is private.
     */
    private static final Space1 INSTANCE = new Space1();

    private Space1() {
    }

    public static Space1 getInstance() {
        return INSTANCE;
    }

    public int getDimension() {
        return 1;
    }

    /** The line has no smaller space. */
    public Numeric getField() throws LocalizedRuntimeException {
        // Always throws, because the line has no smaller space to return.
        throw new LocalizedRuntimeException();
    }

    /**
     * Deserialization yields the shared instance, so there is still only one.
     */
    private Object readResolve() {
        return INSTANCE;
    }
}
