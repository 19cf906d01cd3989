/*
 * Singleton for the plane, of dimension 2; getField hands down the singleton for the line.
 */
package unnamed;

import java.io.Serializable;

/**
 * The two-dimensional Euclidean space: the plane, whose hyperplanes are lines.
 */
public final class Space2 implements Serializable, Numeric {

    private static final long serialVersionUID = 1L;

    private static final Space2 INSTANCE = new Space2();

    private Space2() {
    }

    public static Space2 getInstance() {
        return INSTANCE;
    }

    public int getDimension() {
        return 2;
    }

    public Numeric getField() {
        return Space1.getInstance();
    }

    /**
     * Deserialization returns the shared instance, so a plane read back is the same object as
     * getInstance().
     */
    private Object readResolve() {
        return INSTANCE;
    }
}
