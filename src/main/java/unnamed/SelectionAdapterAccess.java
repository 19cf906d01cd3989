package unnamed;

/**
 * Marks the {@link ListSelectionSyncListener} constructor that outer classes call to reach its private one; it carries
 * nothing and is passed as null.
 */
public final class SelectionAdapterAccess {

    /**
     * Private, so the only value of this type is null.
     */
    private SelectionAdapterAccess() {
    }
}
