package unnamed;

/**
 * A field to be written into a TIFF directory: tag, field type, count and the value bytes in the writer's byte
 * order. The flags order fields of the same tag as they stood when read.
 */
public class TableEntry {
    public final int tagId;
    public final Item tagInfo;
    public final ExifEntryBase fieldType;
    public final int count;
    private byte[] bytes;
    private int flags = -1;

    public TableEntry(int tagId, Item tagInfo, ExifEntryBase fieldType, int count, byte[] bytes) {
        this.tagId = tagId;
        this.tagInfo = tagInfo;
        this.fieldType = fieldType;
        this.count = count;
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
