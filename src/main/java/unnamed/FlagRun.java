/*
 * Pairs a start position with a flags value, orders runs by start and then by flags, and bases
 * equality and hashing on both fields.
 */
package unnamed;

/** A formatting run of a text: from a character position on, the text takes a style (its font index). */
public final class FlagRun implements Comparable<FlagRun> {

    private final short start;
    private final short flags;

    public FlagRun(short start, short flags) {
        this.start = start;
        this.flags = flags;
    }

    public short getStart() {
        return start;
    }

    public short getFlags() {
        return flags;
    }

    @Override
    public int compareTo(FlagRun r) {
        if (start == r.start) {
            // Shorts are promoted to int before subtracting, so the difference cannot overflow.
            // With equal starts, flags 2 against 5 gives -3, which orders this run first.
            return flags - r.flags;
        }
        return start - r.start;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FlagRun)) {
            return false;
        }
        FlagRun other = (FlagRun) o;
        return start == other.start && flags == other.flags;
    }

    @Override
    public int hashCode() {
        // Equal runs give equal hashes; for example, start 2 with flags 1 gives 63.
        return start * 31 + flags;
    }

    @Override
    public String toString() {
        return "character=" + start + ",font=" + flags;
    }
}
