/*
 * Mouse-motion handler that tracks which folder in the chooser's tree lies under the pointer, so
 * that the preview panel can show it. A hovered entry counts only when the existence check on the
 * path built from it passes. Hovering a newly found folder restarts previewRequestTime, while
 * hovering elsewhere clears previewFile, and each move ends with a repaint of the panel.
 */
package solvazo;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.io.File;

import unnamed.TreeFileChooserUI;

class MouseHoverListener implements MouseMotionListener
{
    final MainWindow owner;
    int lastX;
    int lastY = 0;
    @Override
    public void mouseDragged(final MouseEvent me) {
    }
    
    @Override
    public void mouseMoved(final MouseEvent me) {
        if (me.getX() != this.lastX && me.getY() != this.lastY) {
            this.lastX = me.getX();
            this.lastY = me.getY();
        }
        if (this.owner.folderChooser.isTreeShown()) {
            final File shownFile = ((TreeFileChooserUI)this.owner.folderChooser.getUI()).getFileAt(me.getX(), me.getY());
            final boolean exists = shownFile != null && new File(shownFile.getPath() + File.separator + "").exists();
            if (exists) {
                // Compared by reference, so a different File object for the same path also
                // restarts the timer.
                if (this.owner.previewFile != shownFile) {
                    this.owner.previewFile = shownFile;
                    this.owner.previewRequestTime = System.currentTimeMillis();
                }
            }
            else {
                this.owner.previewFile = null;
                this.owner.previewRequestTime = System.currentTimeMillis();
            }
            this.owner.previewPanel.repaint();
        }
        else {
            this.owner.previewFile = null;
            this.owner.previewPanel.repaint();
        }
    }
    
    MouseHoverListener(MainWindow owner) {
        this.owner = owner;
        this.lastY = 0;
    }
}
