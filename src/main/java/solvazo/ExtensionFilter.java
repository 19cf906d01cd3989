package solvazo;

import java.io.File;
import java.io.FileFilter;

import unnamed.FileNameUtils;
import unnamed.HslColor;

class ExtensionFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return FileNameUtils.getExtension(file).equalsIgnoreCase(HslColor.decode(""));
    }

    ExtensionFilter(SolvaZoMain owner) {
    }
}
