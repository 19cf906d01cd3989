package unnamed;

/**
 * A tag whose value is an offset into the file (image data, thumbnails). Such a value is only right for the file
 * it was read from: a writer computes it anew and does not copy it.
 */
public class ExcludedItem extends Item {

    /**
     * Adds no state; the name, code and entry type go unchanged to Item.
     */
    public ExcludedItem(String name, int code, ExifEntryBase entryType) {
        super(name, code, entryType);
    }
}
