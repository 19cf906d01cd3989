/*
 * Wraps one folder record of the container tree as a directory and builds the whole subtree at
 * construction: each child record that has children becomes a nested Source3, and every other
 * child becomes a ContainerNode document. The directory keeps two views of its children, an
 * ordered list and a map by name. Every add, remove or rename first changes the folder record,
 * then the shared ArchiveConverter, and only then these two views. Documents created from a writer
 * receive this directory's path.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A directory of a container file's tree ({@link ArchiveConverter}): its entries by name, documents
 * ({@link ContainerNode}) and directories.
 */
public class Source3 extends AbstractNamedEntry implements Archive, ArchiveSource {

    /**
     * Name lookup for findSource and the rename method; when two children report the same name,
     * the later put replaces the earlier one here while the list keeps both.
     */
    private final Map<String, AbstractNamedEntry> byName = new HashMap<String, AbstractNamedEntry>();
    /**
     * Children in record order, followed by those added later; iterator, isEmpty and sourceCount
     * read this list rather than the map.
     */
    private final List<Source2> entries = new ArrayList<Source2>();
    private final ArchiveConverter archive;
    /**
     * Names from the root down to this directory: empty for the root, otherwise the owner's path
     * plus this record's name.
     */
    private final TokenList path;

    public Source3(FolderRecord record, ArchiveConverter archive, Source3 owner) {
        super(record, owner);
        this.archive = archive;
        if (owner == null) {
            path = new TokenList();
        } else {
            path = new TokenList(owner.path, new String[] { record.getName() });
        }
        // Recursion happens here, so constructing the root wraps every folder and document below
        // it before the constructor returns.
        Iterator children = record.getChildren();
        while (children.hasNext()) {
            DataBlock child = (DataBlock) children.next();
            AbstractNamedEntry node;
            if (child.hasChildren()) {
                node = new Source3((FolderRecord) child, archive, this);
            } else {
                node = new ContainerNode((MetadataTag) child, this);
            }
            entries.add(node);
            byName.put(node.getName(), node);
        }
    }

    private FolderRecord record() {
        return (FolderRecord) getEntry();
    }

    /** Opens the named document for reading. */
    public EntryInputStream openStream(String name) throws IOException {
        // Throws FileNotFoundException for a null or unknown name; a name that resolves to a
        // directory fails the instanceof check and throws IOException instead.
        Source2 entry = findSource(name);
        if (!(entry instanceof LabeledNamed)) {
            throw new IOException("Entry '" + name + "' is not a document");
        }
        return new EntryInputStream((LabeledNamed) entry);
    }

    /** Adds a document holding the given data. */
    public LabeledNamed addDocument(SegmentedStream document) throws IOException {
        MetadataTag record = document.getHeader();
        ContainerNode node = new ContainerNode(record, this);
        // The folder record gets the child and the archive registers the document before the local
        // list and map change, so a failure in either call leaves both views untouched.
        record().addChild(record);
        archive.addEntryRecord(document);
        entries.add(node);
        byName.put(record.getName(), node);
        return node;
    }

    public LabeledNamed createDocumentFromStream(String name, InputStream stream) throws IOException {
        return addDocument(new SegmentedStream(name, archive.getHeader(), stream));
    }

    public LabeledNamed createDocument(String name, int size, Acceptor writer) throws IOException {
        return addDocument(new SegmentedStream(name, size, archive.getHeader(), path, writer));
    }

    public Archive createDirectory(String name) throws IOException {
        FolderRecord record = new FolderRecord(name);
        Source3 node = new Source3(record, archive, this);
        record().addChild(record);
        // The new folder is handed to the archive as pending, while a new document goes through
        // addEntryRecord; the child directory object starts with no children because the fresh
        // record has none.
        archive.addPending(record);
        entries.add(node);
        byName.put(name, node);
        return node;
    }

    // Removes an entry; called by the entry itself
    boolean accepts(AbstractNamedEntry entry) {
        // Only when the folder record actually held this entry are the list, the map and the
        // archive updated; a false result leaves every view unchanged.
        boolean removed = record().removeChild(entry.getEntry());
        if (removed) {
            entries.remove(entry);
            byName.remove(entry.getName());
            archive.removeEntry(entry);
        }
        return removed;
    }

    // Renames an entry
    boolean accepts(String oldName, String newName) {
        // Returns false when no child is registered under oldName.
        AbstractNamedEntry child = byName.get(oldName);
        if (child == null) {
            return false;
        }
        boolean renamed = record().renameChild(child.getEntry(), newName);
        if (renamed) {
            byName.remove(oldName);
            // The map key is re-read from the renamed record rather than taken from newName; the
            // ordered list needs no change because it holds the same object.
            byName.put(child.getEntry().getName(), child);
        }
        return renamed;
    }

    public Object[] listChildren() {
        return new Object[0];
    }

    public Object[] extractContents() {
        return listChildren();
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    public void setClassId(Guid id) {
        getEntry().setParams(id);
    }

    public Guid getId() {
        return getEntry().getParams();
    }

    public void setId(Guid id) {
        setClassId(id);
    }

    public Iterator<Source2> iterator() {
        return entries.iterator();
    }

    public Iterator<Source2> iterateSources() {
        return iterator();
    }

    public Archive openChild(String name) throws IOException {
        return createDirectory(name);
    }

    public Source2 findSource(String name) throws FileNotFoundException {
        // A null name is treated as missing instead of being passed to the map.
        Source2 entry = name == null ? null : byName.get(name);
        if (entry == null) {
            throw new FileNotFoundException("no such entry: \"" + name + "\"");
        }
        return entry;
    }

    public Source2 getEntry(String name) throws FileNotFoundException {
        return findSource(name);
    }

    public int sourceCount() {
        return entries.size();
    }

    public boolean isWritable() {
        return isEmpty();
    }

    public LabeledNamed add(String name, InputStream input) throws IOException {
        return createDocumentFromStream(name, input);
    }

    public LabeledNamed add(String name, int value, Acceptor acceptor) throws IOException {
        return createDocument(name, value, acceptor);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean check() {
        return isEmpty();
    }

    public Archive getSource() {
        return getOwner();
    }
}
