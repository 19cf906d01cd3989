package unnamed;

/**
 * Registered with a {@link LicenseLoader}: handed each document of the container it listens for.
 */
public interface StreamListener {
    /**
     * Called once for each document of the container.
     */
    void dump(EntryKeysAlt event);
}
