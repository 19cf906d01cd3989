/*
 * Accepts a file only when a decoded extension is non-empty and matches the file's own extension,
 * ignoring case. The constructor's argument is not kept.
 */
package solvazo;

import java.io.File;
import java.io.FileFilter;

import unnamed.FileNameUtils;
import unnamed.HslColor;

class ExtensionFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        String extension = HslColor.decode("");
        return !extension.isEmpty() && FileNameUtils.getExtension(file).equalsIgnoreCase(extension);
    }

    ExtensionFilter(SolvaZoMain owner) {
    }
}
