/*
 * Block holding an array of ShortPair entries read from a DataReader, written back as a short
 * count followed by each entry. getBodyLength counts four bytes per entry, 2 + 4 × count, so three
 * entries give 14 bytes.
 */
package unnamed;

import com.twelvemonkeys.util.NullMap;

public class RecordTable extends SizedBlock {

    private ShortPair[] entries;

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(WeightedModel.reverseChars(""));
        sb.append(NullMap.l(""));
        sb.append(entries.length).append("\n");
        for (int i=0; i<entries.length; ++i) {
            ShortPair entry = entries[i];
            sb.append(WeightedModel.reverseChars("")).append(entry.getMajor());
            sb.append(NullMap.l("")).append(entry.getMinor());
            sb.append("\n");
        }
        sb.append(WeightedModel.reverseChars(""));
        return sb.toString();
    }

    @Override
    public void writeBody(DataSink output) {
        output.writeShortValue(entries.length);
        for (int i=0; i<entries.length; ++i) {
            entries[i].writeTo(output);
        }
    }

    @Override
    public short getTag() {
        return 4176;
    }

    /**
     * Finds the first entry other than the last whose major equals oldOffset, then adds delta to
     * the major of every following entry. delta is newOffset minus the gap to the next entry:
     * majors 10 and 30 with oldOffset 10 and newOffset 25 give delta 5, so 30 becomes 35.
     */
    public void shiftOffsets(short oldOffset, short newOffset) {
        int delta = 0;

        int i=0;
        for (i=0; i<entries.length; ++i) {
            ShortPair entry = entries[i];
            if (delta != 0) {
                entry.setMajor(entry.getMajor() + delta);
            } else if (oldOffset == entry.getMajor() && i < entries.length - 1) {
                int oldDef = entry.getMajor();
                int newDef = entries[i + 1].getMajor();
                delta = newOffset - (newDef - oldDef);
            }
        }
    }

    public RecordTable(DataReader source) {
        int length = source.readCount();
        entries = new ShortPair[length];

        for (int i=0; i<length; ++i) {
            entries[i] = new ShortPair(source);
        }
    }

    public int getCount() {
        return entries.length;
    }

    @Override
    public int getBodyLength() {
        return 2 + entries.length * 4;
    }

    public static final short TAG_VALUE = 4176;
}
