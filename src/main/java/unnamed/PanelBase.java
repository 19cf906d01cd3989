package unnamed;

import javax.swing.JPanel;

public abstract class PanelBase extends JPanel {
    public PanelBase() {
        this.setOpaque(false);
    }

    public abstract void reset();

    public abstract void refresh();

    // Called when the panel's tab is shown and left
    public void onActivated() {
    }

    public void onDeactivated() {
    }
}
