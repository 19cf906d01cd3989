/*
 * Fans four kinds of Message out to registered listeners, and holds an IterationCounter built with
 * the maxN count limit and, optionally, a blocking strategy. Each send method calls the matching
 * callback on every listener, in the order they were added. The start, reset and two value methods
 * all go straight to the pipeline.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Dispatches messages to registered listeners and wraps a counter pipeline.
 */
public class ListenerHub {

    /**
     * Copy-on-write list: each send loop walks a snapshot, so adding or removing a listener during
     * dispatch does not throw and takes effect from the next send.
     */
    private final Collection<IterationListener> listeners;

    private IterationCounter pipeline;

    public ListenerHub(int maxN) {
        pipeline = IterationCounter.create().withCount(maxN);
        listeners = new CopyOnWriteArrayList<IterationListener>();
    }

    @Deprecated
    public ListenerHub(int maxN,
                       StrategyFactory shootoutThrottleFactory) {
        // Wraps the factory in FactoryStrategy and delegates to the strategy constructor, so both
        // paths build the pipeline the same way.
        this(maxN, new FactoryStrategy(shootoutThrottleFactory));
    }

    public ListenerHub(int maxN,
                       CountLimitCallback blockingStrategy) {
        pipeline = IterationCounter.create().withCount(maxN).withStrategy(blockingStrategy);
        listeners = new CopyOnWriteArrayList<IterationListener>();
    }

    public void addListener(IterationListener listener) {
        listeners.add(listener);
    }

    public void removeListener(IterationListener listener) {
        listeners.remove(listener);
    }

    public int getFirstValue() {
        return pipeline.getFirst();
    }


    public void sendPrimary(Message pr1) {
        for (IterationListener listener : listeners) {
            listener.onPrimary(pr1);
        }
    }

    public void sendSecondary(Message pr2) {
        for (IterationListener listener : listeners) {
            listener.onSecondary(pr2);
        }
    }

    public void sendTertiary(Message pr3) {
        for (IterationListener listener : listeners) {
            listener.onTertiary(pr3);
        }
    }

    public void sendQuaternary(Message pr4) {
        for (IterationListener listener : listeners) {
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
       // The field is reassigned because reset returns a pipeline, and getFirstValue and
       // getSecondValue read from whatever pipeline is current.
       pipeline = pipeline.reset(0);
    }

    public int getSecondValue() {
        return pipeline.getSecond();
    }
}
