/*
 * Builds a two-row panel of Swing controls for the main window. The constructor creates three
 * sub-panels through overridable factory methods, then places checkboxes, buttons and tooltip
 * labels on row 0 and row 1. It wires item and action listeners that receive this panel and the
 * window. Actions come from the window's action set, texts from Messages and icons from the
 * window's IconResources. buildRows returns the panel to a blank state by calling hideAllRows and
 * clearing the four toggles.
 */
package unnamed;

import javax.swing.Box;
import javax.swing.JLabel;

import solvazo.IconResources;
import solvazo.MainWindow;
import solvazo.Messages;

public class OptionPanel extends RowPanel {
    /**
     * Set only by createGridPanel, so it stays null until the constructor has run that factory;
     * layoutPanel works the same way with createLayout.
     */
    private FramePanel gridPanel = null;
    private IconResources icons;
    private TimelapsePanel layoutPanel = null;

    /**
     * Package-private, like enableToggle and autoToggle, so classes in this package can reach
     * these toggles without the getters.
     */
    SettingCheckBox featureToggle;

    SettingCheckBox enableToggle;

    SettingCheckBox autoToggle;

    private SettingCheckBox modeToggle;

    public FramePanel getGridPanel() {
        return this.gridPanel;
    }

    public SettingCheckBox getAutoToggle() {
        return this.autoToggle;
    }

    public SettingCheckBox getFeatureToggle() {
        return this.featureToggle;
    }

    @Override
    public void buildRows() {
        hideAllRows();
        this.enableToggle.setSelected(false);
        this.modeToggle.setSelected(false);
        this.featureToggle.setSelected(false);
        this.autoToggle.setSelected(false);
    }

    /**
     * Called once from the constructor for row 1; a subclass can override it to supply a different
     * panel, but the override runs before that subclass's own fields are set.
     */
    public PanelBase createDetailPanel() {
        DeflickerPanel2 detailPanel = new DeflickerPanel2(this.parent);
        return detailPanel;
    }

    /**
     * Stores the panel so that getLayoutPanel can return it; like the other factories, it is
     * called from the constructor.
     */
    public PanelBase createLayout() {
        this.layoutPanel = new TimelapsePanel(this.parent);
        return this.layoutPanel;
    }

    public SettingCheckBox getModeToggle() {
        return this.modeToggle;
    }

    public SettingCheckBox getEnableToggle() {
        return this.enableToggle;
    }

    public OptionPanel(MainWindow window) {
        // Two rows are requested from RowPanel, and every getRowPanel call below uses index 0 or
        // 1.
        super(window, 2);

        this.icons = window.icons;

        // createLayout both builds and records the layout panel, so getLayoutPanel returns null
        // before this point.
        PanelBase layout = createLayout();

        addRow(Strings.decode(""), layout, 0);

        this.enableToggle = new SettingCheckBox(window.actions.enableAction, Messages.get(com.drew.imaging.png.aUx.l("")), this.icons.iconSlot48);

        this.enableToggle.setText("" + Messages.get(Strings.decode("")) + "");
        this.enableToggle.addItemListener(new EnableToggleListener(this, window));

        getRowPanel(0).add(this.enableToggle);
        getRowPanel(0).add(new JLabel(icon));

        PanelBase grid = createGridPanel();
        addRow(com.drew.imaging.png.aUx.l(""), grid, 0);

        this.autoToggle = new SettingCheckBox(window.actions.autoAction, Messages.get(Strings.decode("")), this.icons.iconSlot92);

        // autoToggle is wired to ModeToggleListener, while modeToggle itself gets no listener in
        // this constructor.
        this.autoToggle.addItemListener(new ModeToggleListener(this, window));

        getRowPanel(0).add(this.autoToggle);
        getRowPanel(0).add(new JLabel(icon));

        FixedSizeButton refreshButton = new FixedSizeButton(window.actions.refreshAction, Messages.get(com.drew.imaging.png.aUx.l("")), this.icons.iconSlot64);
        // The refresh button carries both its window action and a ClearSelectionListener bound to
        // this panel.
        refreshButton.addActionListener(new ClearSelectionListener(this));

        getRowPanel(0).add(refreshButton);
        getRowPanel(0).add(new JLabel(icon));
        getRowPanel(0).add(window.infoComponent);
        getRowPanel(0).add(new JLabel(icon));

        JLabel firstLabel = new TooltipLabel(Messages.get(Strings.decode("")));

        firstLabel.setToolTipText(Messages.get(com.drew.imaging.png.aUx.l("")));

        getRowPanel(0).add(firstLabel);
        getRowPanel(0).add(Box.createHorizontalGlue());
        // Row 1 opens with 20 pixels of fixed space before its first label.
        getRowPanel(1).add(Box.createHorizontalStrut(20));
        getRowPanel(1).add(new TooltipLabel(Messages.get(Strings.decode("")), Messages.get(com.drew.imaging.png.aUx.l(""))));

        getRowPanel(1).add(new JLabel(icon));
        getRowPanel(1).add(new FixedSizeButton(window.actions.removeAction, Messages.get(Strings.decode("")), this.icons.iconSlot17));

        // The detail panel is created and added to row 1 only after row 1's first controls are
        // already in place.
        PanelBase detail = createDetailPanel();
        addRow(com.drew.imaging.png.aUx.l(""), detail, 1);

        this.modeToggle = new SettingCheckBox(window.actions.modeAction, Messages.get(Strings.decode("")), this.icons.iconSlot05);

        this.featureToggle = new SettingCheckBox(window.actions.featureAction, Messages.get(com.drew.imaging.png.aUx.l("")), this.icons.iconSlot23);

        // One icon serves the normal and hover states and another serves the selected and
        // selected-hover states, so hovering never changes how modeToggle looks.
        this.modeToggle.setIcon(this.icons.iconSlot87);
        this.modeToggle.setRolloverIcon(this.icons.iconSlot87);
        this.modeToggle.setSelectedIcon(this.icons.iconSlot105);
        this.modeToggle.setRolloverSelectedIcon(this.icons.iconSlot105);

        this.featureToggle.addItemListener(new SelectionListener(this, window));

        getRowPanel(1).add(new JLabel(icon));
        getRowPanel(1).add(this.modeToggle);
        getRowPanel(1).add(new JLabel(icon));
        getRowPanel(1).add(this.featureToggle);
        getRowPanel(1).add(new JLabel(icon));

        JLabel secondLabel = new TooltipLabel(Messages.get(Strings.decode("")));

        secondLabel.setToolTipText(Messages.get(com.drew.imaging.png.aUx.l("")));

        getRowPanel(1).add(secondLabel);

        // This label shows its message in upper case, padded by two spaces on each side.
        getRowPanel(1).add(new TooltipLabel("  " + Messages.get(Strings.decode("")).toUpperCase() + "  "));

        getRowPanel(1).add(new FixedSizeButton(window.actions.helpAction, Messages.get(com.drew.imaging.png.aUx.l(""))));

        getRowPanel(1).add(Box.createHorizontalGlue());

        // The reset button is the only control added after row 1's glue.
        getRowPanel(1).add(new FixedSizeButton(window.actions.resetAction, Messages.get(Strings.decode("")), this.icons.iconSlot15));
    }

    public TimelapsePanel getLayoutPanel() {
        return this.layoutPanel;
    }

    public PanelBase createGridPanel() {
        this.gridPanel = new FramePanel(this.parent, false, false);
        return this.gridPanel;
    }
}
