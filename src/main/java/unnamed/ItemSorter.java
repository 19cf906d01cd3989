package unnamed;

/**
 * The owner of a {@link WeightedComparator}: what orders scored items.
 */
public class ItemSorter {
}
