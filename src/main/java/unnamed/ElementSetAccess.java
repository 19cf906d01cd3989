package unnamed;

/** Parameter type of the {@link ElementSet} constructor open to other classes; it has no instances. */
public final class ElementSetAccess {

    /**
     * Private, so no instance exists and callers can pass only null.
     */
    private ElementSetAccess() {
    }
}
