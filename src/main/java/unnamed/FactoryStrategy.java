package unnamed;

/**
 * Hands the counter's limit callback on to a callback of the older form.
 */
@Deprecated
public class FactoryStrategy implements CountLimitCallback {

    private final StrategyFactory callback;

    public FactoryStrategy(final StrategyFactory callback) {
        this.callback = callback;
    }

    /**
     * Any ConvergenceException from the callback passes on unchanged.
     */
    public void trigger(final int maximalCount) throws ConvergenceException {
        callback.trigger(maximalCount);
    }
}
