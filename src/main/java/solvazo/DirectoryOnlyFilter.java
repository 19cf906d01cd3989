/*
 * A file filter that accepts directories only; the window argument is ignored.
 */
package solvazo;

import java.io.File;
import java.io.FileFilter;

class DirectoryOnlyFilter implements FileFilter {
    @Override
    public boolean accept(File f) {
        return f.isDirectory();
    }

	DirectoryOnlyFilter(MainWindow frame) {
	}
}
