package unnamed;

/**
 * What a counter does when it is asked to count past its maximum.
 */
public interface CountLimitCallback {

    /**
     * Receives the maximum that was passed; throwing ends the counting.
     */
    void trigger(int maximalCount) throws ConvergenceException;
}
