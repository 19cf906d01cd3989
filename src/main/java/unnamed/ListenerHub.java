package unnamed;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Dispatches messages to registered listeners and wraps a counter pipeline.
 */
public class ListenerHub {

    private final Collection<Listener> listeners;

    private IterationCounter pipeline;

    public ListenerHub(int maxN) {
        pipeline = IterationCounter.create().withCount(maxN);
        listeners = new CopyOnWriteArrayList<Listener>();
    }

    @Deprecated
    public ListenerHub(int maxN,
                       StrategyFactory shootoutThrottleFactory) {
        this(maxN, new FactoryStrategy(shootoutThrottleFactory));
    }

    public ListenerHub(int maxN,
                       Strategy blockingStrategy) {
        pipeline = IterationCounter.create().withCount(maxN).withStrategy(blockingStrategy);
        listeners = new CopyOnWriteArrayList<Listener>();
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public int getFirstValue() {
        return pipeline.getFirst();
    }


    public void sendPrimary(Message pr1) {
        for (Listener listener : listeners) {
            listener.onPrimary(pr1);
        }
    }

    public void sendSecondary(Message pr2) {
        for (Listener listener : listeners) {
            listener.onSecondary(pr2);
        }
    }

    public void sendTertiary(Message pr3) {
        for (Listener listener : listeners) {
            listener.onTertiary(pr3);
        }
    }

    public void sendQuaternary(Message pr4) {
        for (Listener listener : listeners) {
            listener.onQuaternary(pr4);
        }
    }

    public void start() throws ConvergenceException {
        pipeline.start();
    }

    /**
     * Replaces the pipeline with one reset to {@code 0}.
     */
    public void reset() {
       pipeline = pipeline.reset(0);
    }

    public int getSecondValue() {
        return pipeline.getSecond();
    }
}
