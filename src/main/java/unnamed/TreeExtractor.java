/*
 * For each path in args, prints a line, builds an ArchiveConverter from the file, closes the
 * stream and mirrors the root Archive as a directory under the working directory. extractTree
 * recurses through the tree: ContainerNode entries become files holding getLabel() bytes, nested
 * Archive entries become subdirectories, and any other entry is reported on standard error. Every
 * output path goes through resolveEntry.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;

/**
 * Extracts the entries of the archive files given on the command line into directories.
 */
public class TreeExtractor  {

    /**
     * @param args the command line arguments.
     */
    public static void main(String args[]) throws Exception {
        for (int i = 0; i < args.length; i++) {
            System.out.println(StringTable.decodeString("") + args[i]);
            FileInputStream in = new FileInputStream(args[i]);
            final ArchiveConverter tree = new ArchiveConverter(in);
            in.close();
            final Archive root = tree.getRoot();
            final File file = resolveEntry(new File("."), root.getName());
            // mkdir's result is ignored, so a directory that already exists is reused.
            file.mkdir();
            extractTree(root, file);
        }
    } // main()

    public static void extractTree(Archive dir, File file) throws IOException {
        for (Iterator<Source2> i = dir.iterator(); i.hasNext(); ) {
            final Source2 source = i.next();
            if (source instanceof ContainerNode) {
                final ContainerNode leaf = (ContainerNode)source;
                final EntryInputStream in = new EntryInputStream(leaf);
                // The file size comes from getLabel(), and the buffer is filled by a single read
                // call.
                byte[] c = new byte[leaf.getLabel()];
                in.read(c);
                in.close();
                // Leaf names are trimmed before they are resolved; directory names are not.
                final FileOutputStream out = new FileOutputStream(resolveEntry(file, leaf.getName().trim()));
                out.write(c);
                out.close();
            } else if (source instanceof Archive) {
                final Archive directory = (Archive)source;
                final File subFile = resolveEntry(file, source.getName());
                subFile.mkdir();
                extractTree(directory, subFile);
            } else {
                System.err.println(de.schlichtherle.xml.aux.l("") + source);
            }
        }
    } // extractTree()

    /**
     * Compares canonical paths: dir /out with name ../x resolves to /x, which neither equals /out
     * nor starts with /out/, so IOException is thrown. The added separator keeps /outside from
     * passing as a child of /out.
     */
    private static File resolveEntry(File dir, String name) throws IOException {
        final File target = new File(dir, name);
        final String base = dir.getCanonicalPath();
        final String path = target.getCanonicalPath();
        final String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!path.equals(base) && !path.startsWith(prefix)) {
            throw new IOException("Entry lies outside of the target directory: " + name);
        }
        return target;
    }

}
