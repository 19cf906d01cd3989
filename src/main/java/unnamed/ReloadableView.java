package unnamed;

import javax.swing.JPanel;

/**
 * A view whose content can be read again, e.g. from its reload button.
 */
public abstract class ReloadableView extends JPanel {
    protected abstract void reload();

    /**
     * Lets code in the package trigger the protected reload.
     */
    static void reload(ReloadableView view) {
        view.reload();
    }
}
