/*
 * A file filter that accepts directories only; the constructor argument is ignored.
 */
package solvazo;

import java.io.File;
import java.io.FileFilter;

class DirectoryFilter implements FileFilter {

	@Override
	public boolean accept(File f) {
		return f.isDirectory();
	}

	DirectoryFilter(ControlPanel controlPanel) {
	}
}
