package unnamed;

/**
 * A test of one formula value, as the criteria of COUNTIF-like functions.
 */
public interface ScalarOperator {

    /**
     * True when the value meets the criterion this operator stands for.
     */
    boolean matches(Pixel value);
}
