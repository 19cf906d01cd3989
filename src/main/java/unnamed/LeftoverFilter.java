package unnamed;

import java.io.File;
import java.io.FileFilter;

/** The files an export would clear from its output folder: all but the hidden ones. */
public class LeftoverFilter implements FileFilter {
    public final ExportController owner;

    public LeftoverFilter(ExportController owner) {
        this.owner = owner;
    }

    @Override
    public boolean accept(File file) {
        // Only hidden files are kept; every other entry, folders included, is accepted.
        return !file.isHidden();
    }
}
