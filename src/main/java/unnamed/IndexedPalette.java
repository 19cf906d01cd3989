/*
 * Color palette record with tag 146, stored as a short entry count followed by that many colors.
 * It is built either from a reader or from a fixed set of 56 default colors, and it is written
 * back as the count followed by the entries. Callers address entries by external indices starting
 * at 8 (BASE_INDEX), so external index 8 is list entry 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class IndexedPalette extends SizedBlock {
    public static final short MARKER_ID = 146;
    public static final byte MAX_ENTRIES = 56;
    public static final short BASE_INDEX = 8;
    private final List<PaletteColor> entries;

    private static PaletteColor newEntry(int r, int g, int b) {
        return new PaletteColor(r, g, b);
    }

    @Override // java.lang.Object
    public String toString() {
        // Lists the count, then each entry framed by text fragments that show its list index, not
        // its external index.
        StringBuffer bfr = new StringBuffer();
        bfr.append(com.drew.imaging.jpeg.AUx.l("")).append(AssertionText.decode("")).append(this.entries.size()).append('\n');
        for (int i = 0; i < this.entries.size(); i++) {
            PaletteColor entry = this.entries.get(i);
            bfr.append(com.drew.imaging.jpeg.AUx.l("")).append(i).append('\n');
            bfr.append(entry.toString());
            bfr.append(AssertionText.decode("")).append(i).append('\n');
        }
        bfr.append(com.drew.imaging.jpeg.AUx.l(""));
        return bfr.toString();
    }

    public IndexedPalette(DataReader regex) {
        // The count read from the stream decides how many colors are read; a count of zero leaves
        // the palette empty.
        int entryCount = regex.readShort();
        this.entries = new ArrayList<>(entryCount);
        for (int i = 0; i < entryCount; i++) {
            this.entries.add(new PaletteColor(regex));
        }
    }

    @Override // unnamed.SizedBlock
    public void writeBody(DataSink out) {
        out.writeShortValue(this.entries.size());
        for (int i = 0; i < this.entries.size(); i++) {
            this.entries.get(i).write(out);
        }
    }

    @Override // unnamed.SizedBlock
    public int getBodyLength() {
        // Counts 2 bytes for the count and 4 per entry; with the 56 defaults that is 2 + 224 =
        // 226.
        return 2 + (this.entries.size() * 4);
    }

    @Override // unnamed.SizedBlock
    public short getTag() {
        return (short) 146;
    }

    private static PaletteColor[] defaultEntries() {
        return new PaletteColor[]{newEntry(0, 0, 0), newEntry(255, 255, 255), newEntry(255, 0, 0), newEntry(0, 255, 0), newEntry(0, 0, 255), newEntry(255, 255, 0), newEntry(255, 0, 255), newEntry(0, 255, 255), newEntry(128, 0, 0), newEntry(0, 128, 0), newEntry(0, 0, 128), newEntry(128, 128, 0), newEntry(128, 0, 128), newEntry(0, 128, 128), newEntry(192, 192, 192), newEntry(128, 128, 128), newEntry(153, 153, 255), newEntry(153, 51, 102), newEntry(255, 255, 204), newEntry(204, 255, 255), newEntry(102, 0, 102), newEntry(255, 128, 128), newEntry(0, 102, 204), newEntry(204, 204, 255), newEntry(0, 0, 128), newEntry(255, 0, 255), newEntry(255, 255, 0), newEntry(0, 255, 255), newEntry(128, 0, 128), newEntry(128, 0, 0), newEntry(0, 128, 128), newEntry(0, 0, 255), newEntry(0, 204, 255), newEntry(204, 255, 255), newEntry(204, 255, 204), newEntry(255, 255, 153), newEntry(153, 204, 255), newEntry(255, 153, 204), newEntry(204, 153, 255), newEntry(255, 204, 153), newEntry(51, 102, 255), newEntry(51, 204, 204), newEntry(153, 204, 0), newEntry(255, 204, 0), newEntry(255, 153, 0), newEntry(255, 102, 0), newEntry(102, 102, 153), newEntry(150, 150, 150), newEntry(0, 51, 102), newEntry(51, 153, 102), newEntry(0, 51, 0), newEntry(51, 51, 0), newEntry(153, 51, 0), newEntry(153, 51, 102), newEntry(51, 51, 153), newEntry(51, 51, 51)};
    }

    public IndexedPalette() {
        PaletteColor[] defaults = defaultEntries();
        // The defaults are copied into a growable list so that setEntry can replace or pad
        // entries.
        this.entries = new ArrayList<>(defaults.length);
        for (int i = 0; i < defaults.length; i++) {
            this.entries.add(defaults[i]);
        }
    }

    public byte[] getEntryBytes(int index) {
        // For example, external index 10 reads list entry 2, while 7, or anything at or beyond 8 +
        // size, returns null.
        int index2 = index - 8;
        if (index2 < 0 || index2 >= this.entries.size()) {
            return null;
        }
        return this.entries.get(index2).toBytes();
    }

    public void setEntry(short index, byte r, byte g, byte b) {
        int index2 = index - 8;
        // Only external indices 8 to 63 are accepted; any other index is ignored without an error.
        if (index2 < 0 || index2 >= 56) {
            return;
        }
        // Pads with black so the target slot exists: with 3 entries, index 20 pads the list to 13
        // entries and then replaces entry 12.
        while (this.entries.size() <= index2) {
            this.entries.add(new PaletteColor(0, 0, 0));
        }
        PaletteColor entry = new PaletteColor(r, g, b);
        this.entries.set(index2, entry);
    }
}
