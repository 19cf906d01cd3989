package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import solvazo.photo.Photo;
import solvazo.photo.Photo2;
import solvazo.photo.PhotoList;

/**
 * A small preview: in the develop editor the preview image of the current frame, fitted into the panel; in the import
 * dialog whatever the dialog paints. (The sequence's large preview with its curves is solvazo.photo.PreviewPanel.)
 */
public class PreviewPanel extends JPanel {
    public final ImportDialog dialog;
    public PhotoList photos;
    public Photo photo;

    public PreviewPanel() {
        // With no dialog, paintComponent draws the current frame's preview.
        this.dialog = null;
        setBackground(new Color(55, 55, 55));
    }

    public void showPhoto(PhotoList photos, Photo photo) {
        this.photos = photos;
        this.photo = photo;
        repaint();
    }

    // Loads the preview image of the current frame when it has none, then repaints and tells the callback
    public void refresh(PhotoList photos, RefreshCallback callback, boolean force) {
        this.photos = photos;
        // The preview is loaded only when missing.
        if (photo instanceof Photo2 && ((Photo2) photo).getPreviewImage() == null) {
            ((Photo2) photo).loadPreview();
        }
        repaint();
        if (callback != null) {
            // Runs right after repaint is queued, so painting may not have happened yet.
            callback.onRefreshed();
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // With a dialog, the dialog paints and nothing else is drawn.
        if (dialog != null) {
            dialog.paintPreview((Graphics2D) g, this);
            return;
        }
        BufferedImage image = photo instanceof Photo2 ? ((Photo2) photo).getPreviewImage() : null;
        // With no image, or a panel not yet laid out, only the background shows.
        if (image == null || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        BufferedImage scaled = Photo2.scale(image, getWidth(), getHeight(), RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
        // Centered by splitting the leftover space, e.g. a 300 wide image in a 500 wide panel
        // starts at x = 100.
        g.drawImage(scaled, (getWidth() - scaled.getWidth()) / 2, (getHeight() - scaled.getHeight()) / 2, null);
    }
}
