package unnamed;

/**
 * The older form of the callback a counter runs when it is asked to count past its maximum.
 */
@Deprecated
public interface StrategyFactory {

    /**
     * Receives maximalCount, the limit the counter was asked to go past.
     */
    void trigger(int maximalCount) throws ConvergenceException;
}
