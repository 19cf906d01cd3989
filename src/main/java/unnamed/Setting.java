/*
 * Holds an ordered list of Span entries and serializes it as a short count followed by each span
 * in list order; the DataReader constructor reads that same layout back. Entries can be added,
 * removed by index, copied span by span, or exported as an array. decode is a separate static
 * string helper that uses no instance state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Setting {

    /**
     * Raw list; every accessor casts elements to Span, so adding anything else through this public
     * field fails later with ClassCastException.
     */
    public final List entries = new ArrayList();

    public Span getEntry(int idx) {
        return (Span) this.entries.get(idx);
    }

    public int size() {
        return this.entries.size();
    }

    public void addEntry(Span entry) {
        this.entries.add(entry);
    }

    public Span removeEntry(int ii) {
        if (this.entries.isEmpty())
            throw new RuntimeException(EncryptedText.decryptString(""));
        // An empty list is rejected before the range check; otherwise valid indexes run from 0 to
        // size - 1.
        if (ii < 0 || ii >= this.entries.size())
            throw new RuntimeException(jj2000.j2k.nuL.l("") + ii +
                    EncryptedText.decryptString("") + (this.entries.size() - 1) +
                    jj2000.j2k.nuL.l(""));
        return ((Span) this.entries.remove(ii));
    }

    public Setting() {

    }

    /**
     * Sizes the write with totalLength, writes through a BoundedByteWriter over buf from offset,
     * and returns that computed length.
     */
    public int writeBytes(int offset, byte[] buf) {
        int ln = this.totalLength();
        BoundedByteWriter bais = new BoundedByteWriter(buf, offset, ln);
        this.writeTo(bais);
        return ln;
    }

    public void writeTo(DataSink out) {
        int nspans = this.entries.size();
        out.writeShortValue(nspans);

        // Write nested spans
        for (int i = 0; i < nspans; i++) {
            Span sp = (Span) this.entries.get(i);
            sp.writeTo(out);
        }
    }

    public Setting copy() {
        Setting copy = new Setting();
        int l = this.entries.size();
        for (int i = 0; i < l; i++) {
            Span task = (Span) this.entries.get(i);
            copy.addEntry(task.copy());
        }
        return copy;
    }

    public int totalLength() {
        return Setting.computeSize(this.entries.size());
    }

    /**
     * The 2 covers the short span count written first by writeTo; the rest comes from
     * Span.toBytes.
     */
    public static int computeSize(int nspans) {
        return 2 + Span.toBytes(nspans);
    }

    public void add(int task, int encIndex, int minSemiInvert, int traceVerbosity) {
        Span name = new Span(task, minSemiInvert, encIndex, traceVerbosity);
        this.addEntry(name);
    }

    public Setting(int task,
                   int encIndex,
                   int minSemiInvert,
                   int traceVerbosity) {
        this();
        this.add(task, minSemiInvert, encIndex, traceVerbosity);
    }

    // Decodes a string by XOR-ing its characters from the end with two alternating keys
    public static String decode(Object o) {
        String s = (String) o;
        int unusedKey = 4 << 4 ^ 3 << 1;
        int length = s.length();
        char[] cs = new char[length];
        int secondKey = 5 << 3 ^ 4;
        int firstKey = 5;
        // Walks from the last character down, XOR-ing it with firstKey and the next one down with
        // secondKey, alternating; for length 3, index 2 and index 0 use firstKey and index 1 uses
        // secondKey.
        int i = length - 1;
        while (i >= 0) {
            cs[i] = (char) (s.charAt(i) ^ firstKey);
            i--;
            if (i < 0) {
                break;
            }
            cs[i] = (char) (s.charAt(i) ^ secondKey);
            i--;
        }
        return new String(cs);
    }

    public Setting(DataReader in) {
        this();

        // Read the number of spans
        int nspans = in.readCount();

        // Read the spans
        for (int i = 0; i < nspans; i++) {
            this.entries.add(new Span(in));
        }
    }

    public Span[] toArray() {
        Span[] spans = new Span[this.entries.size()];
        this.entries.toArray(spans);
        return spans;
    }
}
