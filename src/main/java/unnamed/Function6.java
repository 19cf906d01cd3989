package unnamed;

/**
 * Turns an object into a double.
 */
public interface Function6 {

    /**
     * Fails with LocalizedArgumentException when the object yields no double.
     */
    double evaluate(Object o) throws LocalizedArgumentException;
}
