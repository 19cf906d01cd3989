/*
 * Abstract Swing panel that stacks a fixed number of row pairs vertically: a bordered row strip,
 * then a container whose inner panel holds keyed sub-panels. Subclasses fill it through buildRows
 * and addRow. Sub-panels start hidden and are shown, hidden or looked up by string key through the
 * rows table, and their heights are summed for layout.
 */
package unnamed;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

import solvazo.MainWindow;

public abstract class RowPanel
extends JPanel {
    /**
     * Both arrays have rowCount entries; index i of secondaryPanels is the inner panel that addRow
     * fills for row i.
     */
    private JPanel[] rowPanels;
    private JPanel[] secondaryPanels;
    public MainWindow parent;
    /**
     * Maps row keys to PanelBase sub-panels; every loop casts keys to String, so only String keys
     * may be stored.
     */
    public Hashtable rows = new Hashtable();
    public ImageIcon icon = null;

    /**
     * Scans every key rather than calling get; an unknown key changes nothing. A matched row is
     * made visible and then refreshed.
     */
    public void showRow(String rowKey) {
        Enumeration keys = this.rows.keys();
        while (keys.hasMoreElements()) {
            String currentKey = (String)keys.nextElement();
            PanelBase basePanel = (PanelBase)this.rows.get(currentKey);
            if (currentKey.equals(rowKey)) {
                this.getSize();
                basePanel.setVisible(true);
                basePanel.refresh();
            }
        }
    }

    /**
     * Unlike hideAllRows, this also resets the hidden row.
     */
    public void hideRow(String rowKey) {
        Enumeration keys = this.rows.keys();
        while (keys.hasMoreElements()) {
            String currentKey = (String)keys.nextElement();
            PanelBase basePanel = (PanelBase)this.rows.get(currentKey);
            if (currentKey.equals(rowKey)) {
                basePanel.setVisible(false);
                basePanel.reset();
            }
        }
    }

    public void hideAllRows() {
        Enumeration keys = this.rows.keys();
        while (keys.hasMoreElements()) {
            String currentKey = (String)keys.nextElement();
            PanelBase basePanel = (PanelBase)this.rows.get(currentKey);
            basePanel.setVisible(false);
        }
    }

    /**
     * Only visible rows count: visible rows of preferred height 30 and 40 plus a hidden one of 50
     * give 70.
     */
    public int visibleHeight() {
        int height = 0;
        Enumeration keys = this.rows.keys();
        while (keys.hasMoreElements()) {
            String currentKey = (String)keys.nextElement();
            PanelBase basePanel = (PanelBase)this.rows.get(currentKey);
            height = basePanel.isVisible() ? (height += basePanel.getPreferredSize().height) : height;
        }
        return height;
    }

    public abstract void buildRows();

    /**
     * Sums only the row strips, not the secondary containers; the float total is truncated to int.
     */
    public int totalHeight() {
        float height = 0.0f;
        for (int i = 0; i < this.rowPanels.length; ++i) {
            height += (float)this.rowPanels[i].getPreferredSize().height;
        }
        return (int)height;
    }

    /**
     * index must lie in 0..rowCount-1, or an ArrayIndexOutOfBoundsException is thrown.
     */
    public JPanel getRowPanel(int index) {
        return this.rowPanels[index];
    }

    /**
     * Returns null when no key matches.
     */
    public PanelBase getRowByName(String rowKey) {
        Enumeration keys = this.rows.keys();
        while (keys.hasMoreElements()) {
            String currentKey = (String)keys.nextElement();
            PanelBase basePanel = (PanelBase)this.rows.get(currentKey);
            if (currentKey.equals(rowKey)) {
                return basePanel;
            }
        }
        return null;
    }

    /**
     * The panel starts hidden until showRow, and the glue added after it keeps the panels packed
     * to the left. index must lie in 0..rowCount-1.
     */
    public void addRow(String key, PanelBase panel, int index) {
        this.rows.put(key, panel);
        panel.setVisible(false);
        this.secondaryPanels[index].add(panel);
        this.secondaryPanels[index].add(Box.createHorizontalGlue());
    }

    /**
     * parent must be non-null because its resources supply the icon. BoxLayout axis 1 is Y_AXIS
     * for the stack and 0 is X_AXIS for each row.
     */
    public RowPanel(MainWindow parent, int rowCount) {
        this.rowPanels = new JPanel[rowCount];
        this.secondaryPanels = new JPanel[rowCount];
        this.setLayout(new BoxLayout(this, 1));
        this.parent = parent;
        this.icon = parent.resources.logoIcon;
        for (int i = 0; i < this.rowPanels.length; ++i) {
            this.rowPanels[i] = new JPanel();
            this.rowPanels[i].setOpaque(true);
            this.rowPanels[i].setBackground(new Color(65, 65, 65));
            this.rowPanels[i].setLayout(new BoxLayout(this.rowPanels[i], 0));
            JPanel secondaryContainer = new JPanel();
            secondaryContainer.setLayout(new BoxLayout(secondaryContainer, 0));
            secondaryContainer.setOpaque(true);
            secondaryContainer.setBackground(new Color(65, 65, 65));
            // A 100-pixel strut indents the inner panel, which uses a darker grey (55) than the
            // surrounding strips (65).
            secondaryContainer.add(Box.createHorizontalStrut(100));
            this.secondaryPanels[i] = new JPanel();
            this.secondaryPanels[i].setLayout(new BoxLayout(this.secondaryPanels[i], 0));
            this.secondaryPanels[i].setOpaque(true);
            this.secondaryPanels[i].setBackground(new Color(55, 55, 55));
            secondaryContainer.add(this.secondaryPanels[i]);
            this.rowPanels[i].setBorder(BorderFactory.createEmptyBorder(5, 7, 2, 10));
            secondaryContainer.add(Box.createHorizontalGlue());
            // Adding each strip right before its container makes the children alternate strip,
            // container, strip, container.
            this.add(this.rowPanels[i]);
            this.add(secondaryContainer);
        }
    }
}
