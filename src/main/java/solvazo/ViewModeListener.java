/*
 * Item listener that shows the preview overlay only while the item is SELECTED (state 1), then
 * repaints the preview.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ViewModeListener implements ItemListener
{
    final MainWindow owner;

    ViewModeListener(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent ov) {
        this.owner.previewPanel.setOverlayVisible(ov.getStateChange() == 1);
        this.owner.repaintPreview();
    }
}
