package unnamed;

/**
 * Marks a constructor as meant for the class that owns the constructed one; it carries nothing.
 */
public final class AccessTag {

    /**
     * With the constructor private, no instance can be made.
     */
    private AccessTag() {
    }
}
