package unnamed;

import java.util.Comparator;

/**
 * Orders the fields of a TIFF directory being written by tag, and fields of the same tag by their flags (the
 * order they stood in when read).
 */
public class EntryComparator implements Comparator<DirectoryField> {

    private final EntryDirectory directory;

    public EntryComparator(EntryDirectory directory) {
        this.directory = directory;
    }

    public int compare(DirectoryField e1, DirectoryField e2) {
        if (e1.tagNumber != e2.tagNumber) {
            // Tags first, then flags, which keep fields of one tag in their read order.
            return e1.tagNumber - e2.tagNumber;
        }
        return e1.getFlags() - e2.getFlags();
    }
}
