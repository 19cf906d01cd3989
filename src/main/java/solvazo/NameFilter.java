/*
 * File filter that accepts only non-directories whose normalised lower-case name begins with the
 * normalised lower-case prefix and ends with one of two suffixes. Name and prefix go through the
 * same replaceAll, so the prefix test ignores whatever that pattern rewrites.
 */
package solvazo;

import com.twelvemonkeys.planted.CollectionUtil;

import java.io.File;
import java.io.FileFilter;

import unnamed.FileNameStrings;

class NameFilter implements FileFilter
{
    final String prefix;

    @Override
    public boolean accept(File file) {
        if (file.isDirectory()) {
            return false;
        }
        String lowerCase = file.getName().toLowerCase().replaceAll(FileNameStrings.decode(""), CollectionUtil.l(""));
        String lowerCase2 = this.prefix.toLowerCase().replaceAll(FileNameStrings.decode(""), CollectionUtil.l(""));
        if (!lowerCase.startsWith(lowerCase2)) {
            return false;
        }
        return lowerCase.toLowerCase().endsWith(FileNameStrings.decode("")) || lowerCase.toLowerCase().endsWith(CollectionUtil.l(""));
    }

    NameFilter(MainWindow owner, String string) {
        this.prefix = string;
    }
}
