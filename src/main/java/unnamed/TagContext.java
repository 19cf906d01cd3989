package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;

/**
 * One field of a TIFF directory as read from the file: the tag, its field type, the count of values and the four
 * value bytes of the entry. A value longer than four bytes stands elsewhere in the file, at the offset those bytes
 * give; {@link #apply} reads it from the source.
 */
public class TagContext {
    public final int tagId;
    public final int directoryType;
    public final Item tagInfo;
    public final ExifEntryBase fieldType;
    public final int count;
    public final int valueOffset;
    public final byte[] valueOffsetBytes;
    public final int byteOrder;
    public byte[] oversizeValue = null;
    private int flags = -1;

    public TagContext(int tagId, int directoryType, Item tagInfo, ExifEntryBase fieldType, int count,
            int valueOffset, byte[] valueOffsetBytes, int byteOrder) {
        this.tagId = tagId;
        this.directoryType = directoryType;
        this.tagInfo = tagInfo;
        this.fieldType = fieldType;
        this.count = count;
        this.valueOffset = valueOffset;
        this.valueOffsetBytes = valueOffsetBytes;
        this.byteOrder = byteOrder;
    }

    /** The length in bytes of the value. */
    public int getLength() throws ConfigException {
        return fieldType.getLength(this);
    }

    /** Reads a value that does not fit the entry from its offset in the source. */
    public void apply(NamedStreamSource source) throws ConfigException, IOException {
        // When the field type says the value fits the entry, nothing is read and oversizeValue
        // stays null.
        if (fieldType.isDefined(this)) {
            return;
        }
        // valueOffset is a position in the source; the length comes from the field type and count.
        oversizeValue = source.getBytes(valueOffset, getLength());
    }

    public Object getValue() throws ConfigException {
        return tagInfo.evaluate(this);
    }

    public int[] getIntValues() throws ConfigException {
        Object value = getValue();
        // A single number becomes a one-element array. An int[] is returned as is, not copied.
        if (value instanceof Number) {
            return new int[]{((Number) value).intValue()};
        }
        if (value instanceof int[]) {
            return (int[]) value;
        }
        // Other arrays must hold only Numbers, truncated by intValue: 2.7 becomes 2.
        if (value != null && value.getClass().isArray()) {
            int[] values = new int[Array.getLength(value)];
            for (int i = 0; i < values.length; i++) {
                Object element = Array.get(value, i);
                if (!(element instanceof Number)) {
                    throw new ConfigException(tagInfo.name + ": " + ErrorReporter.describe(value));
                }
                values[i] = ((Number) element).intValue();
            }
            return values;
        }
        // Null and any value that is neither a number nor an array end here.
        throw new ConfigException(tagInfo.name + ": " + ErrorReporter.describe(value));
    }

    public String getValueDescription() {
        try {
            Object value = getValue();
            // Arrays are joined with ", ": {1, 2, 3} gives "1, 2, 3". A failed read gives the
            // exception's message instead of throwing.
            if (value != null && value.getClass().isArray()) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < Array.getLength(value); i++) {
                    if (i > 0) {
                        sb.append(", ");
                    }
                    sb.append(Array.get(value, i));
                }
                return sb.toString();
            }
            return String.valueOf(value);
        } catch (ConfigException e) {
            return e.getMessage();
        }
    }

    public int getFlags() {
        return flags;
    }

    /** Prints the field to the debug output. */
    public void flush() {
        ErrorReporter.report(toString());
    }

    /**
     * Reads the value each time it is called; the tag is printed in decimal and hex, 271 as "271
     * (0x10f: ...".
     */
    public String toString() {
        return tagId + " (0x" + Integer.toHexString(tagId) + ": " + tagInfo.name + "): " + getValueDescription()
                + " (" + count + " " + fieldType.name + ")";
    }
}
