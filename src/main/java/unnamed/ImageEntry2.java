package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry list backed by an image frame, which can be rebuilt into a table.
 */
public class ImageEntry2 extends IndentedEntryList implements Labeled {

    private final ImageFrame frame;

    public final int typeCode;

    public static ImageFrame delegateOf(ImageEntry2 image) {
        return image.frame;
    }



    public ByteBlockDescriptor getMetadata() {
        return frame.getInfo();
    }

    public EmptyResult getPreview() {
        return frame.getMetadata();
    }

    public TagContext findSegment(Item item) throws ConfigException {
        return frame.findSegment(item);
    }

    public String label(String indent) {
        return (indent != null ? indent : "")
                + frame.getTypeName()
                + ""
                + (getPreview() != null ? TaskQueue.decodeString((Object) "")
                        : "")
                + (getMetadata() != null ? IndexedList
                        .reverseString("") : "")
                + "\n"
                + super.describe(indent) + "\n";
    }

    public List getRecords() throws ConfigException {
        return frame.getSegments();
    }

    public BufferedImage getImage() throws ConfigException, IOException {
        return frame.renderDefault();
    }

    /**
     * Create an entry list for the frame, taking its type code.
     * @param frame the backing frame
     */
    public ImageEntry2(ImageFrame frame) {
        super();
        this.typeCode = frame.typeCode;
        this.frame = frame;
    }

    /**
     * Builds a table from the entries held here, plus the preview and metadata.
     * 
     * @param offset the offset used when encoding the entry values.
     * @return the built table
     * @throws ByteConversionException if an entry cannot be read
     */
    public EntryDirectory toTable(int offset) throws ByteConversionException {
        try {
            EntryDirectory tbl = new EntryDirectory(this.typeCode);

            List<SegmentWrapper> entries = getEntries();
            int i = 0;
            while (i < entries.size()) {
                SegmentWrapper item = entries.get(i);
                TagContext marker = item.getContext();

                // Skip entries already in the table and excluded items.
                if ((null == tbl.findEntryByIndex(marker.tagId))
                        && !(marker.tagInfo instanceof ExcludedItem)) {
                    Item tag = marker.tagInfo;
                    ExifEntryBase entryBase = marker.fieldType;
                    int count = marker.count;
                    Object tagValue = marker.getValue();
                    byte[] value = tag.encode(entryBase, tagValue, offset);

                    DirectoryField entry = new DirectoryField(marker.tagId, tag, entryBase, count, value);
                    entry.setFlags(marker.getFlags());

                    tbl.addEntry(entry);
                }
                i++;
            }

            tbl.setExceptionTable(getPreview());
            tbl.setOptionalEntry(getMetadata());

            return tbl;

        } catch (ConfigException ex) {
            throw new ByteConversionException(ex.getMessage(), ex);
        }
    }

    /**
     * Adds an entry wrapping the given context.
     */
    public void addEntry(TagContext cm) {
        addEntry(new SegmentWrapper(cm));
    }

}
