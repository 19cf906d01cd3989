package unnamed;

/** The owner an {@link EntryKeyComparator} is made for. */
public interface ComparatorOwner {
}
