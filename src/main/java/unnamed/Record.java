/*
 * Holds one property as an id, a numeric variant type and a value, either given directly or parsed
 * from a byte buffer. The parsing constructor sends id 0 to readDictionary, which builds an
 * ordered id-to-name map. For any other id it reads a four-byte type word and hands the bytes
 * after it to TiffValueWriter.readValue. equals and hashCode treat byte-array values by content,
 * so two parsed records compare by what they hold.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One property of a section: its id, its variant type and its value. Id 0 holds the dictionary of property names.
 */
public class Record {

    public static String decode(String text) {
        return text;
    }

    protected long id;
    protected long type;
    /**
     * For id 0 this is the Map<Long, String> from readDictionary; otherwise it is whatever the
     * value reader returned.
     */
    protected Object value;

    public Record(long id, long type, Object value) {
        this.id = id;
        this.type = type;
        this.value = value;
    }

    protected Record() {
    }

    public Record(long id, byte[] src, long offset, int length, int codepage) throws UnsupportedEncodingException {
        this.id = id;
        if (id == 0) {
            this.value = readDictionary(src, offset, length, codepage);
            return;
        }
        int o = (int) offset;
        this.type = ByteWriter.readUInt(src, o);
        o += 4;
        try {
            this.value = TiffValueWriter.readValue(src, o, length, (int) this.type, codepage);
        } catch (TagFormatException e) {
            // The exception carries a value, and that value is stored instead of the error
            // propagating out of the constructor.
            this.value = e.getValue();
        }
    }

    // Reads the id-to-name map; names are 16-bit under code page 1200 and padded to four bytes
    protected Map<Long, String> readDictionary(byte[] src, long offset, int length, int codepage)
            throws UnsupportedEncodingException {
        int o = (int) offset;
        long count = ByteWriter.readUInt(src, o);
        o += 4;
        // The map keeps the stored order. A repeated key replaces the name but keeps its first
        // position. The count also sizes the map, with load factor 1.
        Map<Long, String> m = new LinkedHashMap<Long, String>((int) count, 1.0f);
        for (int i = 0; i < count; i++) {
            Long key = Long.valueOf(ByteWriter.readUInt(src, o));
            o += 4;
            int size = (int) ByteWriter.readUInt(src, o);
            o += 4;
            String name;
            if (codepage == 1200) {
                name = new String(src, o, size * 2, StandardCharsets.UTF_16LE);
                o += size * 2;
                // Rounds the absolute index up to a multiple of four, e.g. 22 becomes 24; the
                // other code pages skip no padding.
                if (o % 4 != 0) {
                    o += 4 - o % 4;
                }
            } else if (codepage == -1) {
                // Code page -1 decodes with the platform's default charset.
                name = new String(src, o, size);
                o += size;
            } else {
                name = new String(src, o, size, TiffValueWriter.charsetForCodePage(codepage));
                o += size;
            }
            int end = name.length();
            // Drops trailing NUL characters, such as a terminator counted in the size.
            while (end > 0 && name.charAt(end - 1) == 0) {
                end--;
            }
            m.put(key, name.substring(0, end));
        }
        return m;
    }

    public long getId() {
        return id;
    }

    public long getValueType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    public boolean equals(Object o) {
        if (!(o instanceof Record)) {
            return false;
        }
        Record r = (Record) o;
        if (id != r.id || type != r.type) {
            return false;
        }
        if (value instanceof byte[] && r.value instanceof byte[]) {
            return Arrays.equals((byte[]) value, (byte[]) r.value);
        }
        return value == null ? r.value == null : value.equals(r.value);
    }

    public int hashCode() {
        long h = id + type;
        if (value != null) {
            h += value instanceof byte[] ? Arrays.hashCode((byte[]) value) : value.hashCode();
        }
        // Keeps the low 32 bits of the long sum of id, type and the value's hash.
        return (int) (h & 0xFFFFFFFFL);
    }

    public String toString() {
        return getClass().getName() + "[id=" + id + ", type=" + type + ", value=" + value + "]";
    }
}
