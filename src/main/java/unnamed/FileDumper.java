/*
 * Command-line tool that runs each named file through ArchiveConverter and DumpFormatter and
 * prints the resulting pieces. When several files are given, each dump is preceded by a framed
 * title.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

// Prints a dump of each file named on the command line.
public class FileDumper
{
    public static void main(final String[] array) {
        // With no arguments it prints a message to standard error and exits with status 1.
        if (array.length < 1) {
            System.err.println(jj2000.j2k.util.NuL.l(""));
            System.exit(1);
        }
        // A title is printed before each dump only when more than one file is named.
        final boolean b = array.length > 1;
        for (int i = 0; i < array.length; ++i) {
            dumpFile(array[i], b);
        }
    }

    private static void dumpFile(final String s, final boolean b) {
        if (b) {
            final StringBuffer sb = new StringBuffer();
            sb.append("");
            // The frame line gets one appended piece per character of the file name, so its length
            // follows the name's length.
            for (int i = 0; i < s.length(); ++i) {
                sb.append("");
            }
            sb.append("");
            System.out.println(sb);
            System.out.println(Wrapper.decode("") + s + jj2000.j2k.util.NuL.l(""));
            System.out.println(sb);
        }
        try {
            final List list = DumpFormatter.format(new ArchiveConverter(new FileInputStream(s)), true, 0, "  ");
            final Iterator iterator = list.iterator();
            // Each element of the returned list is printed as it is, with no separator added.
            while (iterator.hasNext()) {
                System.out.print(iterator.next());
            }
        }
        catch (IOException ex) {
            // An I/O failure prints its message to standard output, and main then goes on to the
            // next file.
            System.out.println(ex.getMessage());
        }
    }
}
