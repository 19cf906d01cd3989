/*
 * Orders files by bare name using case-sensitive String.compareTo, so their folders play no part.
 */
package solvazo;

import java.io.File;
import java.util.Comparator;

class FileNameComparator implements Comparator<File> {
    @Override
    public int compare(File o1, File o2) {
        return o1.getName().compareTo(o2.getName());
    }

    FileNameComparator(MainWindow owner) {
    }
}
