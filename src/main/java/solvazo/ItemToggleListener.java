/*
 * Item listener that turns the window's filter on for any state change other than DESELECTED (2),
 * then refreshes the view and the preview.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemToggleListener implements ItemListener
{
    final MainWindow owner;

    ItemToggleListener(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent itemEvent) {
        this.owner.filterEnabled = itemEvent.getStateChange() != 2;
        this.owner.refreshView();
        this.owner.repaintPreview();
    }
}
