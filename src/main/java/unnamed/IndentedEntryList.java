/*
 * Collects Describable2 entries and describes them one per line, each indented one tab deeper than
 * the indent it is given.
 */
package unnamed;

import java.util.ArrayList;

public class IndentedEntryList
implements Describable2 {
    public static final String lineSeparator = System.lineSeparator();
    private final ArrayList entries = new ArrayList();

    public ArrayList getEntries() {
        // Returns a new list, so adding to or removing from it leaves this list unchanged, though
        // the entries themselves are shared.
        return new ArrayList(this.entries);
    }

    public void addEntry(Describable2 e) {
        this.entries.add(e);
    }

    @Override
    public String describe(String indent) {
        // A null indent, as passed by toString, counts as empty, so top-level entries start with a
        // single tab.
        if (null == indent) {
            indent = "";
        }
        StringBuffer buf = new StringBuffer();
        int i = 0;
        while (i < this.entries.size()) {
            // Separators go only between entries, so there is no trailing line break, and an empty
            // list describes as an empty string.
            if (i > 0) {
                buf.append(lineSeparator);
            }
            Describable2 e = (Describable2)this.entries.get(i);
            buf.append(e.describe(new StringBuffer().append(indent).append("\t").toString()));
            ++i;
        }
        return buf.toString();
    }

    public String toString() {
        return this.describe(null);
    }

    public void addNamedEntry(String name, String value) {
        this.addEntry(new TextEntry(name, value));
    }
}
