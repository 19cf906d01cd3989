/*
 * Parses a binary section that starts with a 16-byte Guid and a 32-bit offset. The offset points
 * to a total size, a record count, and a table of (id, offset) pairs. The entries are sorted, each
 * size is derived from the following entry's offset, and every Record is built with the codepage
 * taken from record id 1. The value of record id 0 becomes the name map. Lookups scan the records
 * linearly through findValue, which also sets the missing flag. equals compares the id-0 values
 * separately and leaves id-1 records out of the array comparison.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Messages {
    public Guid header;
    public Record[] records;
    public int totalSize;
    public long dataOffset;
    /**
     * Reset by every findValue call, so it describes only the most recent lookup.
     */
    private boolean missing;
    public Map<Long, String> names;

    public Guid getHeader() {
        return this.header;
    }

    /**
     * Reads record id 1, which the constructor replaces with the codepage as an Integer, and
     * returns -1 when that record is absent.
     */
    public int getIntValue() {
        Integer i = (Integer) this.findValue(1L);
        if (i == null) {
            return -1;
        }
        return i;
    }

    public Messages() {
    }

    // XOR-decodes the string from its end, alternating between two keys
    public static String decodeString(Object p0) {
        int key2 = (2 << 3);
        int key3 = ((3 ^ 5) << 4 ^ 3);
        int key1 = ((5 << 3 ^ 1));

        String s;
        int i;
        char[] chars = new char[(i = (s = (String) p0).length())];


        for (i -= 1; i >= 0; ) {
            int idx = i;
            char c = s.charAt(idx);
            i--;
            chars[idx] = (char) (c ^ key3);
            if (i < 0) {
                break;
            }
            idx = i;
            i--;
            chars[idx] = (char) (s.charAt(idx) ^ key2);
        }
        return new String(chars);
    }


    public Record[] getRecords() {
        return this.records;
    }

    /**
     * Sums the hash codes of the header and all records, so two record arrays that hold the same
     * records in a different order hash alike.
     */
    public int hashCode() {
        long hash = 0L;
        hash += (long) this.getHeader().hashCode();
        Record[] recs = this.getRecords();

        for (int i = 0; i < recs.length; ++i) {
            hash += (long) recs[i].hashCode();
        }

        hash &= 4294967295L;
        return (int) hash;
    }

    /**
     * For an array of length 4 with j=1, index 0 is copied first, then indices 2 and 3 move to 1
     * and 2.
     */
    private Record[] removeAt(Record[] recs, int j) {
        Record[] result = new Record[recs.length - 1];
        if (j > 0) {
            System.arraycopy(recs, 0, result, 0, j);
        }

        System.arraycopy(recs, j + 1, result, j, result.length - j);
        return result;
    }

    public boolean isMissing() {
        return this.missing;
    }

    public Messages(byte[] data, int offset) throws UnsupportedEncodingException {
        byte[] myData = data;
        byte[] buffer = myData;
        int pos = offset;
        this.header = new Guid(myData, pos);
        pos += 16;
        this.dataOffset = ByteWriter.readUInt(buffer, pos);
        // The bound leaves room for the two 4-byte fields that are read at dataOffset.
        if (this.dataOffset < 0L || this.dataOffset > (long) buffer.length - 8L) {
            throw new WrappedException("Section offset out of range: " + this.dataOffset);
        }
        pos = (int) this.dataOffset;
        this.totalSize = (int) ByteWriter.readUInt(buffer, pos);
        pos += 4;
        int recordCount = (int) ByteWriter.readUInt(buffer, pos);
        pos += 4;
        // Each table entry takes 8 bytes, so the count is capped by the bytes that remain after
        // the count field.
        if (recordCount < 0 || recordCount > (buffer.length - pos) / 8) {
            throw new WrappedException("Record count out of range: " + recordCount);
        }
        this.records = new Record[recordCount];
        int tablepos = pos;
        List<RecordEntry> entries = new ArrayList(recordCount);

        int i;

        for (i = 0; i < this.records.length; ++i) {
            RecordEntry entry = new RecordEntry(this);
            entry.id = (int) ByteWriter.readUInt(buffer, tablepos);
            tablepos += 4;
            entry.offset = (int) ByteWriter.readUInt(buffer, tablepos);
            tablepos += 4;
            if (entry.offset < 0 || this.dataOffset + entry.offset > buffer.length) {
                throw new WrappedException("Record offset out of range: " + entry.offset);
            }
            entries.add(entry);
        }

        // The size loop below works on neighbouring entries in this sorted order.
        Collections.sort(entries);

        // each entry's size runs up to the next entry's offset, the last one up to the total size
        for (i = 0; i < recordCount - 1; ++i) {
            RecordEntry current = (RecordEntry) entries.get(i);
            RecordEntry next = (RecordEntry) entries.get(i + 1);
            current.size = next.offset - current.offset;
        }

        if (recordCount > 0) {
            RecordEntry current = (RecordEntry) entries.get(recordCount - 1);
            current.size = this.totalSize - current.offset;
        }

        // Stays -1 when there is no id-1 record, and that -1 is passed to every Record. The loop
        // stops at the first id-1 entry.
        int codepage = -1;

        RecordEntry current;

        for (Iterator iter = entries.iterator(); codepage == -1 && iter.hasNext(); ) {
            current = (RecordEntry) iter.next();
            if (current.id == 1) {
                int idx = (int) (this.dataOffset + current.offset);
                long tag = ByteWriter.readUInt(buffer, idx);
                idx += 4;
                // The record with id 1 must start with tag 2 before its 16-bit codepage is read.
                if (tag != 2L) {
                    throw new WrappedException(PopupTrigger.decode("") + tag + "");
                }

                codepage = ByteWriter.readUShort(buffer, idx);
            }
        }

        i = 0;

        // Records are created in sorted entry order, each with its absolute position
        // dataOffset+offset and its derived size.
        for (Iterator iter = entries.iterator(); iter.hasNext(); this.records[i++] = new Record(current.id, buffer, this.dataOffset + current.offset, current.size, codepage)) {
            current = (RecordEntry) iter.next();
        }

        for (i = 0; i < this.records.length; ++i) {
            Record r = this.records[i];
            long type = r.getId();
            if (type == 1L) {
                // The parsed id-1 record is replaced by one whose value is the codepage as an
                // Integer.
                r = new Record(r.getId(), r.getValueType(), Integer.valueOf(codepage));
            }

            this.records[i] = r;
        }

        // The value of record id 0 becomes the id-to-name map. It is null when no such record
        // exists.
        this.names = (Map) this.findValue(0L);
    }

    public Map<Long, String> getNames() {
        return this.names;
    }

    /**
     * Returns false when the record is absent.
     */
    public boolean getBooleanValue(int type) {
        Boolean val = (Boolean) this.findValue((long) type);
        return val == null ? false : val;
    }

    public int getTotalSize() {
        return this.totalSize;
    }


    public boolean equals(Object obj) {
        if (obj != null && obj instanceof Messages) {
            Messages md = (Messages) obj;
            if (!md.getHeader().equals(this.getHeader())) {
                return false;
            } else {
                // The record arrays are copied here so that removeAt can shrink them without
                // touching either object's own records.
                Record[] thisRecs = new Record[this.getRecords().length];
                Record[] thatRecs = new Record[md.getRecords().length];
                System.arraycopy(this.getRecords(), 0, thisRecs, 0, thisRecs.length);
                System.arraycopy(md.getRecords(), 0, thatRecs, 0, thatRecs.length);
                Record r1 = null;
                Record r2 = null;

                int i;
                long type;

                for (i = 0; i < thisRecs.length; ++i) {
                    type = thisRecs[i].getId();
                    if (type == 0L) {
                        r1 = thisRecs[i];
                        // Decrementing i makes the next pass look at the record that has just
                        // shifted into slot i.
                        thisRecs = this.removeAt(thisRecs, i);
                        --i;
                    }

                    if (type == 1L) {
                        thisRecs = this.removeAt(thisRecs, i);
                        --i;
                    }
                }

                for (i = 0; i < thatRecs.length; ++i) {
                    type = thatRecs[i].getId();
                    if (type == 0L) {
                        r2 = thatRecs[i];
                        thatRecs = this.removeAt(thatRecs, i);
                        --i;
                    }

                    if (type == 1L) {
                        thatRecs = this.removeAt(thatRecs, i);
                        --i;
                    }
                }

                // After id-0 and id-1 records are removed, the remaining arrays must match in
                // length and contents. Both id-0 values must be equal, or both id-0 records must
                // be absent.
                if (thisRecs.length != thatRecs.length) {
                    return false;
                } else {
                    boolean equal = true;
                    if (r1 != null && r2 != null) {
                        equal = r1.getValue().equals(r2.getValue());
                    } else if (r1 != null || r2 != null) {
                        equal = false;
                    }

                    return equal ? ArrayComparison.arraysEqual(thisRecs, thatRecs) : false;
                }
            }
        } else {
            return false;
        }
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        Record[] recs = this.getRecords();
        buf.append(this.getClass().getName());
        buf.append('[');
        buf.append(PopupTrigger.decode(""));
        buf.append(this.getHeader());
        buf.append(ItemList2.decodeXor(""));
        buf.append(this.getDataOffset());
        buf.append(PopupTrigger.decode(""));
        buf.append(this.getRecordCount());
        buf.append(ItemList2.decodeXor(""));
        buf.append(this.getTotalSize());
        buf.append(PopupTrigger.decode(""));

        for (int i = 0; i < recs.length; ++i) {
            buf.append(recs[i].toString());
            buf.append(ItemList2.decodeXor(""));
        }

        buf.append(']');
        buf.append(']');
        return buf.toString();
    }

    /**
     * Looks in the name map first, then asks Constants2 using the header bytes, and returns an
     * empty string when both give nothing.
     */
    public String getString(long type) {
        String val = null;
        if (this.names != null) {
            val = (String) this.names.get(type);
        }

        if (val == null) {
            val = Constants2.lookupName(this.getHeader().getBytes(), type);
        }

        if (val == null) {
            val = "";
        }

        return val;
    }

    /**
     * Returns the value of the first record with a matching id and sets missing only when none
     * matches.
     */
    public Object findValue(long type) {
        this.missing = false;

        for (int i = 0; i < this.records.length; ++i) {
            if (type == this.records[i].getId()) {
                return this.records[i].getValue();
            }
        }

        this.missing = true;
        return null;
    }

    /**
     * Returns 0 when the record is absent and narrows a Long with intValue. Any other value type
     * throws WrappedException.
     */
    public int getIntValue(long type) {
        Object val = this.findValue(type);
        if (val == null) {
            return 0;
        } else if (!(val instanceof Long) && !(val instanceof Integer)) {
            throw new WrappedException(ItemList2.decodeXor("") + val.getClass().getName() + "");
        } else {
            Number n = (Number) val;
            return n.intValue();
        }
    }

    public int getRecordCount() {
        return this.records.length;
    }

    public long getDataOffset() {
        return this.dataOffset;
    }

    /**
     * This method and the three after it return their argument unchanged.
     */
    public static String decode(String text) {
        return text;
    }

    public static String lookup(String text) {
        return text;
    }

    public static String text(String text) {
        return text;
    }

    public static String unscramble(String text) {
        return text;
    }
}
