package unnamed;

import java.util.ArrayList;

/**
 * A TIFF directory to be written: its type, its fields, and the image data and JPEG thumbnail it carries.
 */
public class ClassFileSection {
    public final int type;
    private final ArrayList entries = new ArrayList();
    private EmptyResult imageData = null;
    private ByteBlockDescriptor thumbnail = null;

    public ClassFileSection(int type) {
        this.type = type;
    }

    public void addEntry(TableEntry entry) {
        entries.add(entry);
    }

    public TableEntry findEntryByIndex(int tagId) {
        for (int i = 0; i < entries.size(); i++) {
            TableEntry entry = (TableEntry) entries.get(i);
            if (entry.tagId == tagId) {
                return entry;
            }
        }
        return null;
    }

    public void setExceptionTable(EmptyResult imageData) {
        this.imageData = imageData;
    }

    public void setOptionalEntry(ByteBlockDescriptor thumbnail) {
        this.thumbnail = thumbnail;
    }
}
