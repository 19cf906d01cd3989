/*
 * Parses a block-structured stream into a tree of named entries and hands the data of each leaf
 * entry to the listeners registered for its path. Listeners must be registered before read: read
 * sets the loaded flag first, and any registration afterwards throws IllegalStateException. The
 * read walks the root's children recursively and carries the enclosing folder path as a TokenList
 * namespace. main dumps each file named on the command line.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

/**
 * Reads a block-structured stream and hands its entries to the registered
 * listeners.
 */
public class LicenseLoader {

    private ListenerRegistry register = new ListenerRegistry();
    private boolean loaded = false;

    /**
     * Reads the entries from <code>license</code>
     * @param license the InputStream to read. cannot be null
     * @throws IOException if reading fails
     */
    public void read(InputStream license) throws IOException {
        // Set before parsing starts, so registration is refused from here on even if this read
        // then fails.
        loaded = true;
        ImageHeader header = new ImageHeader(license);
        RawBlockList msf = new RawBlockList(license, header.getFormat());
        new ClusterChain(header.getFormat(), header.getOffsetA(),
                header.readTable(), header.getSizeC(), header.getSizeB(), msf);
        EntryTable dg = new EntryTable(header.getFormat(), header.getCountA(), msf);
        // Entries whose hasParent is true take their blocks from this source, the others from msf;
        // see processEntries.
        ChunkSource dr =
                BitmapLoader.load(header.getFormat(), msf, dg.getRootEntry(), header.getCountB());

        // Traverse root directory.
        processEntries(dr, msf, dg.getRootEntry().getChildren(), new TokenList());
    }

    /**
     * Rejects a null listener or a null or empty name with NullPointerException; a null parent
     * becomes a new empty TokenList, so the listener is keyed at the root level.
     */
    public void registerListener(StreamListener l, TokenList parent, String localName) {
        if (l == null || localName == null || localName.length() == 0) {
            throw new NullPointerException();
        }
        if (loaded) {
            throw new IllegalStateException();
        }
        register.register(l, null == parent ? new TokenList() : parent, localName);
    }

    /**
     * Hands every entry below the given iterator to its listeners.
     * @param root
     * @param doc
     * @param entries
     * @param namespace
     */
    private void processEntries(
            final ChunkSource root,
            final ChunkSource doc,
            final Iterator entries,
            final TokenList namespace) throws IOException {

        // Loop through children
        for (; entries.hasNext();) {
            final DataBlock child = (DataBlock) entries.next();

            // Get child's data.
            final String localName = child.getName();
            // Folders are never handed to listeners; their children are processed with a namespace
            // built from the current one plus the folder's name.
            if (child.hasChildren()) {
                // Iterate over children of child
                final TokenList childNamespace = new TokenList(namespace, new String[]{localName});
                processEntries(root, doc, ((FolderRecord) child).getChildren(), childNamespace);
                continue;
            }

            final int startBlock = child.getPrimaryValue();
            // The lookup key is the enclosing folder path plus this entry's name, matching the
            // parent and localName given at registration.
            final Iterator listeners = register.listenersFor(namespace, localName);
            if (listeners.hasNext()) {
                final int size = child.getSize();

                // Get child's document
                final SegmentedStream document;
                if (child.hasParent()) {
                    document = new SegmentedStream(
                            localName,
                            root.readBlocks(startBlock, -1),
                            size);
                } else {
                    document = new SegmentedStream(
                            localName,
                            doc.readBlocks(startBlock, -1),
                            size);
                }

                // Notify listeners and hand them a document stream.
                while (listeners.hasNext()) {
                    // The SegmentedStream is built once per entry; each listener gets its own
                    // SegmentedInputStream over it.
                    final StreamListener listener = (StreamListener) listeners.next();
                    listener.dump(new EntryKeysAlt(new SegmentedInputStream(document), namespace, localName));
                }
                continue;
            }

            // No listener: the entry's blocks are still read.
            if (child.hasParent()) {
                root.readBlocks(startBlock, -1);
            } else {
                doc.readBlocks(startBlock, -1);
            }
        }
    }

    /**
     * Hands the listener to the registry's dispose method, under the same null and loaded checks
     * as the other overloads.
     */
    public void registerListener(final StreamListener l) {
        if (l == null) {
            throw new NullPointerException();
        }
        if (loaded) {
            throw new IllegalStateException();
        }
        register.dispose(l);
    }

    public static void main(String[] args) throws IOException {
        // With no arguments, prints a message to standard error and exits with status 1.
        if (args.length == 0) {
            System.err.println(ValueNames.decode(""));
            System.exit(1);
        }
        for (int i = 0; i < args.length; i++) {
            // A fresh loader per file is needed because a loader refuses new listeners once read
            // has run.
            final LicenseLoader loader = new LicenseLoader();
            final StreamListener listener = new StreamDumper();
            loader.registerListener(listener);
            System.out.println(de.schlichtherle.license.Con.l("") + args[i]);
            final FileInputStream in = new FileInputStream(args[i]);
            loader.read(in);
            in.close();
        }
    }

    /**
     * Registers at the root namespace by passing a null parent.
     */
    public void registerListener(StreamListener l, String localName) {
        registerListener(l, null, localName);
    }
}
