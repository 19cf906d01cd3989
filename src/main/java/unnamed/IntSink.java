package unnamed;

/**
 * Takes int values one by one.
 */
public interface IntSink {

    /**
     * Receives one value per call.
     */
    void accept(int value);
}
