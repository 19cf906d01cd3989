/*
 * File view for the tree file chooser that caches icons per file. A cached icon is returned
 * directly; otherwise the superclass supplies the icon and it is stored for later calls.
 */
package unnamed;

import java.io.File;

import javax.swing.Icon;
import javax.swing.plaf.basic.BasicFileChooserUI;

public class FileViewImpl extends TreeFileChooserUI.FileViewBase {
    @Override
    public Icon getIcon(File f) {
        Icon icon = getCachedIcon(f);
        if (icon != null) {
            return icon;
        }
        if (icon == null) {
            icon = super.getIcon(f);
        }
        cacheIcon(f, icon);
        return icon;
    }

    public FileViewImpl(TreeFileChooserUI tfcui) {
        // Qualified superclass call, needed because FileViewBase is an inner class of
        // TreeFileChooserUI and must be bound to an instance.
        tfcui.super();
    }
}
