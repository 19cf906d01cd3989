package unnamed;

import java.util.EventListener;

/**
 * Listens to the stages of an iterative algorithm that a ListenerHub reports: its start, the start and end of
 * each iteration, and its end. (Listener names another interface, the receiver of an event reader's records.)
 */
public interface IterationListener extends EventListener {

    /**
     * Each stage arrives with its event as a Message.
     */
    void onPrimary(Message e);

    void onSecondary(Message e);

    void onTertiary(Message e);

    void onQuaternary(Message e);
}
