/*
 * Passes every mouse click to the FileListDialog's onListMouseClicked; other mouse events keep
 * MouseAdapter's empty defaults.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class FileListMouseAdapter extends MouseAdapter {
    public final FileListDialog target;

    public FileListMouseAdapter(FileListDialog target) {
        this.target = target;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        target.onListMouseClicked(e);
    }
}
