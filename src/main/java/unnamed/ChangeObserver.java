package unnamed;

import java.util.EventListener;

/**
 * Listens for update events.
 */
public interface ChangeObserver extends EventListener {
    /**
     * Executed on each update.
     * @param event the update event.
     */
    void onChange(UpdateEvent event);
}
