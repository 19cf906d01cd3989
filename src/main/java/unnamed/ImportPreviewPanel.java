package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/** The preview of the first image of the import source: the import dialog paints it. */
public class ImportPreviewPanel extends JPanel {
    public final ImportDialog owner;

    public ImportPreviewPanel(ImportDialog owner) {
        this.owner = owner;
    }

    @Override
    public void paint(Graphics g) {
        // All painting goes to the owner dialog. JPanel's own painting of background, border and
        // children is not run.
        owner.paintPreview((Graphics2D) g, this);
    }
}
