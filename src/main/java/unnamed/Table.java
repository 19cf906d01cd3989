package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The directories of a TIFF structure to be written (the image directories and the EXIF, GPS and
 * interoperability sub-directories), in one byte order.
 */
public class Table {
    /**
     * The byte order code that every directory in this table is written in.
     */
    public final int order;
    private final List<EntryDirectory> directories = new ArrayList<EntryDirectory>();

    public Table(int order) {
        this.order = order;
    }

    public List<EntryDirectory> getDirectories() {
        // A copy: adding to or removing from the returned list leaves the table unchanged.
        return new ArrayList<EntryDirectory>(directories);
    }

    public void addDirectory(EntryDirectory directory) {
        directories.add(directory);
    }

    /** Adds the first image directory (IFD0). */
    public EntryDirectory addDirectory() {
        EntryDirectory directory = new EntryDirectory(0);
        addDirectory(directory);
        return directory;
    }

    /** Adds the EXIF sub-directory. */
    public EntryDirectory createAuxiliaryDirectory() {
        EntryDirectory directory = new EntryDirectory(-2);
        addDirectory(directory);
        return directory;
    }

    /** The items to write, each directory followed by the items it needs, with their offsets to set. */
    public List getOutputItems(FunctionBatch summary) throws ByteConversionException {
        List items = new ArrayList();
        // Items follow the order in which directories were added; each directory's items come as
        // one run.
        for (int i = 0; i < directories.size(); i++) {
            items.addAll(directories.get(i).prepareItems(summary));
        }
        return items;
    }
}
