/*
 * Sorts directories ahead of other files, and orders two files of the same kind by File.compareTo,
 * which compares their abstract pathnames.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public class FileOrderComparator implements Comparator {

    @Override
    public int compare(Object object1, Object object2) {
        File file1 = (File) object1;
        File file2 = (File) object2;
        if (file1.isDirectory() && !file2.isDirectory()) {
            return -1;
        }
        if (!file1.isDirectory() && file2.isDirectory()) {
            return 1;
        }
        return file1.compareTo(file2);
    }
}
