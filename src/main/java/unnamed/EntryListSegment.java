/*
 * Holds a tagged block that lists short entries under a format code, indexed from a first index to
 * a last index. It is built either from explicit values, where the last index is derived from the
 * entry count, or from a DataReader, where the last index is read after the entries. writeBody
 * emits the format, the first index, every entry, then the last index. getBodyLength counts 6 for
 * the three header shorts plus two per entry. No field changes after construction.
 */
package unnamed;

public final class EntryListSegment extends SizedBlock {
    @Override
    public Object clone() {
        return this; // Immutable already :-)
    }

    @Override
    public String toString() {
        // Prints the format, first index and last index in hex, then one line per position from 0
        // to getCount()-1, with label strings around each part.
        StringBuffer result = new StringBuffer();

        result.append(TileComponentInfo2.decodeString(""));
        result.append(Tile.decodeString(""))
                .append(Integer.toHexString(getFormat()))
                .append("\n");
        result.append(TileComponentInfo2.decodeString(""))
                .append(Integer.toHexString(getFirstIndex()))
                .append("\n");
        result.append(Tile.decodeString(""))
                .append(Integer.toHexString(lastIndex))
                .append("\n");

        for (int i = 0; i < getCount(); i++) {
            result.append(TileComponentInfo2.decodeString(""))
                    .append(i)
                    .append(Tile.decodeString(""))
                    .append(Integer.toHexString(getValue(i)))
                    .append("\n");

        }

        result.append(TileComponentInfo2.decodeString(""));

        return result.toString();
    }

    @Override
    public short getTag() {
        return TAG_ID;
    }

    // ------- SIZED BLOCK SUPER CLASS METHODS -------

    @Override
    public int getBodyLength() {
        // Worked example: 3 entries give 6 + 3 * 2 = 12.
        return 6 + (entries.length * 2);
    }

    public int getFirstIndex() {
        return firstIndex;
    }

    // --------- GETTERS ---------
    public int getCount() {
        // Inclusive range, so firstIndex 3 and lastIndex 7 give a count of 5.
        return lastIndex - firstIndex + 1;
    }

    /**
     * Sizes the array from what the reader has left, minus two held back for the trailing
     * last-index short. For example, 10 remaining gives (10 - 2) / 2 = 4 entries; integer division
     * drops an odd leftover.
     */
    private static short[] readEntries(DataReader reader) {

        // The rest of the data consists of shorts
        short[] entrs = new short[(reader.remaining() - 2)
                / 2];
        for (int i = 0; i < entrs.length; i++) {
            entrs[i] = reader.readShort();
        }

        return entrs;
    }

    public int getLastIndex() {
        return lastIndex;
    }

    public short getValue(int index) {
        return entries[index];
    }

    public int getFormat() {
        return format;
    }

    public void writeBody(DataSink writer) {
        // Keeps the layout the reading constructor expects: the header values first, then the
        // entries, then lastIndex at the end.
        writer.writeShortValue(format);
        writer.writeShortValue(firstIndex);
        int count = entries.length;
        for (int i = 0; i < count; i++) {
            writer.writeShortValue(entries[i]);
        }
        writer.writeShortValue(lastIndex);
    }

    /**
     * lastIndex is derived so the range covers every entry: 3 entries at firstIndex 10 give 3 + 10
     * - 1 = 12. The array is stored as passed, not copied.
     */
    public EntryListSegment(int format, int firstIndex, short[] entriesArg) {
        this.format = format;
        this.firstIndex = firstIndex;
        this.entries = entriesArg;
        this.lastIndex = entries.length + firstIndex - 1;
    }

    /**
     * Fields are read in stream order, and readEntries must run before the final readShort because
     * it leaves exactly one short for lastIndex.
     */
    public EntryListSegment(DataReader reader) {
        this.format = reader.readInt();
        this.firstIndex = reader.readShort();
        this.entries = readEntries(reader);
        this.lastIndex = reader.readShort();
    }

    public static final short TAG_ID = 190;
    private final int lastIndex;
    private final int firstIndex;
    private final short[] entries;
    private final int format;
}
