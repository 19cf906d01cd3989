package unnamed;

/**
 * The sub-record of an object record that refers to an embedded object: a formula (its size first), then the
 * object's class name, the id of the storage that holds the object ({@link #getNumber}) and trailing data
 * ({@link #getData}). The data is kept as read and written back unchanged.
 */
public final class PropertyRecord extends PacketBase {

    public static final short SID = 0x09;

    private final byte[] raw;
    private String name;
    private Integer number;
    private byte[] trailing;

    public PropertyRecord(Input2 in, int size) {
        raw = new byte[size];
        in.readFully(raw);
        parse();
    }

    private PropertyRecord(byte[] raw) {
        this.raw = raw;
        parse();
    }

    private int u16(int pos) {
        // Unsigned little-endian 16-bit value at pos and pos + 1.
        return (raw[pos] & 0xFF) | ((raw[pos + 1] & 0xFF) << 8);
    }

    private void parse() {
        int size = raw.length;
        // Counts the bytes after this field up to the data following the formula part; what is
        // left is dataLenAfterFormula.
        int formulaEnd = u16(0);
        int remaining = size - 2;
        int dataLenAfterFormula = remaining - formulaEnd;
        int formulaSize = u16(2);
        remaining -= 2;
        // Skips the formula size and four more bytes: the formula tokens start at offset 8.
        int pos = 4 + 4;
        remaining -= 4;
        pos += formulaSize;
        remaining -= formulaSize;
        int stringByteCount;
        // A class name is read only if its tag and length, three bytes, fit before the trailing
        // data.
        if (remaining >= dataLenAfterFormula + 3) {
            int tag = raw[pos++];
            stringByteCount = 1;
            if (tag != 0x03) {
                throw new FormatException("Expected byte 0x03 here");
            }
            int nChars = u16(pos);
            pos += 2;
            stringByteCount += 2;
            if (nChars > 0) {
                // Bit 0 of the flag byte chooses two bytes per char over one.
                boolean unicode = (raw[pos++] & 0x01) != 0;
                stringByteCount++;
                char[] chars = new char[nChars];
                for (int i = 0; i < nChars; i++) {
                    if (unicode) {
                        chars[i] = (char) u16(pos);
                        pos += 2;
                    } else {
                        chars[i] = (char) (raw[pos++] & 0xFF);
                    }
                }
                stringByteCount += unicode ? nChars * 2 : nChars;
                name = new String(chars);
            } else {
                name = "";
            }
        } else {
            name = null;
            stringByteCount = 0;
        }
        remaining -= stringByteCount;
        // Formula and name together are padded to an even byte count.
        if (((stringByteCount + formulaSize) % 2) != 0) {
            pos++;
            remaining--;
        }
        // Bytes still lying before the trailing data are skipped.
        int padding = remaining - dataLenAfterFormula;
        if (padding > 0) {
            pos += padding;
            remaining -= padding;
        }
        // E.g. size 30, first field 20, formula 5 and a 4-char one-byte name: 8 name bytes plus 1
        // pad put the id at 22 and leave 4 trailing bytes.
        if (dataLenAfterFormula >= 4) {
            number = Integer.valueOf((raw[pos] & 0xFF) | ((raw[pos + 1] & 0xFF) << 8) | ((raw[pos + 2] & 0xFF) << 16)
                    | ((raw[pos + 3] & 0xFF) << 24));
            pos += 4;
            remaining -= 4;
        } else {
            number = null;
        }
        // Clamped at zero so a short record gives empty data, not a negative array size.
        trailing = new byte[Math.max(0, remaining)];
        System.arraycopy(raw, pos, trailing, 0, trailing.length);
    }

    /** The class name of the embedded object, or null. */
    public String getName() {
        return name;
    }

    /** The id of the storage holding the object, or null. */
    public Integer getNumber() {
        return number;
    }

    /** The data after the storage id. */
    public byte[] getData() {
        return trailing;
    }

    @Override
    public int getDataSize() {
        // The body only; write puts the id and length, four bytes, before it.
        return raw.length;
    }

    @Override
    public void write(DataSink out) {
        out.writeShortValue(SID);
        out.writeShortValue(raw.length);
        out.write(raw);
    }

    @Override
    public Object clone() {
        // Reparses a copy of the bytes, so the clone shares no array with this record.
        return new PropertyRecord(raw.clone());
    }
}
