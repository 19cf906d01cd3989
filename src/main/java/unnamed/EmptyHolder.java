package unnamed;

/**
 * Marks the constructor of {@link JsonConverter} that its adapter uses.
 */
public final class EmptyHolder {
    /**
     * Private: the class is only a marker and has no instances.
     */
    private EmptyHolder() {
    }
}
