/*
 * Holds File objects for a Swing list, shows each by its name, and fires an event for every
 * single-entry insert or removal.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;

/** The files listed by a FileListPanel, shown by their names. */
public class FileListModel extends AbstractListModel<String> {
    private final List<File> files = new ArrayList<>();

    public void addFile(int index, File file) {
        // The index must lie in 0..size; otherwise List.add throws IndexOutOfBoundsException
        // before any event fires.
        files.add(index, file);
        fireIntervalAdded(this, index, index);
    }

    public void removeFile(int index) {
        // Out-of-range indices are ignored and no event fires.
        if (index < 0 || index >= files.size()) {
            return;
        }
        files.remove(index);
        fireIntervalRemoved(this, index, index);
    }

    public File getFile(int index) {
        return files.get(index);
    }

    @Override
    public int getSize() {
        return files.size();
    }

    @Override
    public String getElementAt(int index) {
        return files.get(index).getName();
    }
}
