package unnamed;

import java.util.Comparator;

/**
 * Orders ScoredItems by getValue, scaled by weight: 1 sorts ascending, -1 descending, and 0 makes
 * all items equal.
 */
public class WeightedComparator implements Comparator<ScoredItem> {
    public final ItemSorter owner;
    public final int weight;

    public WeightedComparator(ItemSorter owner, int weight) {
        this.owner = owner;
        this.weight = weight;
    }

    public int compare(ScoredItem o1, ScoredItem o2) {
        return weight * Double.compare(o1.getValue(), o2.getValue());
    }
}
