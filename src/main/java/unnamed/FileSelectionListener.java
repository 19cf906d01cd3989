/*
 * Forwards each list selection change to the FileListPanel's onSelectionChanged, including
 * adjusting events, since none are filtered.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class FileSelectionListener implements ListSelectionListener {
    public final FileListPanel target;

    public FileSelectionListener(FileListPanel target) {
        this.target = target;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        target.onSelectionChanged(e);
    }
}
