package unnamed;

import solvazo.MainWindow;

/** The frame row of the settings panels (the settings panel's frame row, the option panel's grid row). */
public class FramePanel extends PanelBase {

    public MainWindow owner;
    public final boolean first;
    public final boolean second;

    public FramePanel(MainWindow owner, boolean first, boolean second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public void refresh() {
        repaint();
    }

    /**
     * This panel keeps no state to reset, and refresh only repaints it.
     */
    @Override
    public void reset() {
    }
}
