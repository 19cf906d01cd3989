package unnamed;

/** Shutdown hook thread of a {@link ProcessRegistry}: destroys its processes when run, unless it was disabled. */
public class ToggleRunner extends Thread {

    private final ProcessRegistry registry;
    /**
     * Volatile, so a change made on another thread is seen when the hook runs.
     */
    private volatile boolean enabled = true;

    public ToggleRunner(ProcessRegistry registry) {
        this.registry = registry;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void run() {
        // When disabled, the hook returns without touching the registry.
        if (enabled) {
            registry.run();
        }
    }
}
