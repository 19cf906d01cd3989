/*
 * Reacts when a SelectableItem is selected or deselected. On selection it enables the main window
 * if needed. Once the window holds at least 10 photos, it hides every row of the option panel,
 * clears both toggles and shows one row; with fewer photos it shows a message and changes nothing
 * else. Deselection hides one row.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class SelectionListener
        implements ItemListener
{
    public final OptionPanel controls;
    public final solvazo.MainWindow application;

    public void itemStateChanged(ItemEvent evt)
    {
        SelectableItem item = (SelectableItem) evt.getItem();
        if (item.isSelected())
        {
            // Enabling happens before the photo check, so the window stays enabled even when the
            // message is shown.
            if (!this.application.isEnabled())
            {
                this.application.setEnabled(true);
            }
            if (this.application.getPhotos().size() < 10)
            {
                DialogHelper.showMessage(this.application,
                        solvazo.Messages
                                .getString(FileMetadataReader.decodeString((Object) "")),
                        solvazo.Messages
                                .getString(Literals.decode("")), 1);

                return;
            }
            this.controls.hideAllRows();

            this.controls.enableToggle.setSelected(false);
            this.controls.autoToggle.setSelected(false);

            this.controls.showRow(FileMetadataReader.decodeString((Object) ""));
        }
        else
        {
            this.controls.hideRow(Literals.decode(""));
        }
    }

    public SelectionListener(final OptionPanel controls, solvazo.MainWindow app) {
        this.controls = controls;
        application = app;
    }
}
