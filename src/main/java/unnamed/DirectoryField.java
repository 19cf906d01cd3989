package unnamed;

import java.io.IOException;

/**
 * A field to be written into a TIFF directory: tag, field type, count and the value bytes in the writer's byte
 * order. A value of up to four bytes stands in the field itself; a longer one is written apart, as an item of its
 * own whose offset the field holds. The flags order fields of the same tag as they stood when read.
 */
public class DirectoryField implements FieldTypeConstants {
    public final int tagNumber;
    public final Item tagInfo;
    public final ExifEntryBase fieldType;
    public final int count;
    private byte[] bytes;
    private final DataItem valueItem;
    /**
     * Stays -1 until setFlags is called.
     */
    private int flags = -1;

    public DirectoryField(int tagNumber, Item tagInfo, ExifEntryBase fieldType, int count, byte[] bytes) {
        this.tagNumber = tagNumber;
        this.tagInfo = tagInfo;
        this.fieldType = fieldType;
        this.count = count;
        this.bytes = bytes;
        // Only a value longer than four bytes gets an item of its own, so valueItem is null
        // exactly when the value is inline.
        valueItem = isInline() ? null : new DataItem(tagInfo.name, bytes);
    }

    public DirectoryField(Item tagInfo, ExifEntryBase fieldType, int count, byte[] bytes) {
        this(tagInfo.code, tagInfo, fieldType, count, bytes);
    }

    /** A field holding the offset of an item (a sub-directory), set once the layout is known. */
    public static DirectoryField create(Item tagInfo, int byteOrder) throws ByteConversionException {
        // The offset starts as 0 and is set through write(byte[]) once the layout is known.
        return new DirectoryField(tagInfo, FIELD_TYPE_LONG, 1, FIELD_TYPE_LONG.encodeValue(new int[]{0}, byteOrder));
    }

    /** Whether the value stands in the field itself. */
    public boolean isInline() {
        return bytes.length <= 4;
    }

    /** The item the value is written as when it does not stand in the field. */
    public LevelledParser getValueItem() {
        return valueItem;
    }

    /** Sets the value bytes anew (an offset known after the layout); their length stays. */
    public void write(byte[] data) throws ByteConversionException {
        // The length must not change, since it decides isInline while valueItem was made, or not
        // made, from the first bytes.
        if (bytes.length != data.length) {
            throw new ByteConversionException(tagInfo.name);
        }
        bytes = data;
        if (valueItem != null) {
            valueItem.update(data);
        }
    }

    /** Writes the 12 bytes of the field: tag, type, count and the value or the offset of the value item. */
    public void write(TokenInput out) throws IOException, ByteConversionException {
        out.writeShort(tagNumber);
        out.writeShort(fieldType.tagType);
        out.writeInt(count);
        if (isInline()) {
            out.write(bytes);
            // Inline values are padded with zeros to the four-byte slot, so every field takes 2 +
            // 2 + 4 + 4 = 12 bytes.
            for (int i = bytes.length; i < 4; i++) {
                out.write(0);
            }
        } else {
            out.writeInt(valueItem.getLevel());
        }
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
