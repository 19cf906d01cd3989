package unnamed;

/**
 * Told when the editor's preview has been refreshed.
 */
public interface RefreshCallback {

    /**
     * Called once the refresh has finished.
     */
    void onRefreshed();
}
