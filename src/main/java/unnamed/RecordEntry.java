package unnamed;

/**
 * One entry of a section's record table (Messages): the record's id, its offset from the start of the section and
 * its size, which the section works out from the next entry's offset. Entries sort by offset.
 */
public class RecordEntry implements Comparable<RecordEntry> {
    public final Messages section;
    public int id;
    public int offset;
    public int size;

    public RecordEntry(Messages section) {
        this.section = section;
    }

    @Override
    public int compareTo(RecordEntry other) {
        // Only the offset is compared, so two entries at the same offset compare as 0.
        // Integer.compare avoids overflow where subtracting offsets would not.
        return Integer.compare(this.offset, other.offset);
    }

    @Override
    public String toString() {
        return getClass().getName() + "[id=" + id + ", offset=" + offset + ", size=" + size + "]";
    }
}
