package unnamed;

import java.util.ArrayList;

/**
 * The EXIF/TIFF metadata of an image: its directories ({@link ImageEntry2}), each a list of fields.
 */
public class EntryList extends IndentedEntryList {

    /** The directories. */
    public ArrayList getEntries2() {
        return super.getEntries();
    }

    /** The fields of all directories. */
    public ArrayList getEntries() {
        // A new list each call; adding to it changes no directory.
        ArrayList entries = new ArrayList();
        ArrayList directories = getEntries2();
        for (int i = 0; i < directories.size(); i++) {
            // Fields come in directory order, then in each directory's own order.
            entries.addAll(((ImageEntry2) directories.get(i)).getEntries());
        }
        return entries;
    }
}
