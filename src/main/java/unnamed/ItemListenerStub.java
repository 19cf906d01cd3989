/*
 * Accepts a panel without keeping it and ignores every item state change.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class ItemListenerStub implements ItemListener {
    public ItemListenerStub(ExposureEditorPanel panel) {}

    @Override
    public void itemStateChanged(ItemEvent event) {
    }
}
