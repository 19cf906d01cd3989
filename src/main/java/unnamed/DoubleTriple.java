package unnamed;

import java.io.Serializable;

/**
 * A tuple of three double values.
 * <p/>
 * This class is an elementary implementation that does not check for NaNs.
 */
@Deprecated
public class DoubleTriple implements Serializable {
    /**
     * Version constant (not used as the serialization id).
     */
    private static final long SERIAL_VERSION_ID = 5306874947404636157L;

    /**
     * First component.
     */
    private final double first;
    /**
     * Second component.
     */
    private final double second;
    /**
     * Third component.
     */
    private final double third;

    public DoubleTriple(double one, double two, double three) {
        this.first = one;
        this.second = two;
        this.third = three;
    }

    public double getFirst() {
        return first;
    }

    public double getSecond() {
        return second;
    }

    public double getThird() {
        return third;
    }


}
