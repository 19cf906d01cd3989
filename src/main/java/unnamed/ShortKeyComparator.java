/*
 * Orders SortableItem objects by ascending getIndex value compared as Short; other objects throw
 * ClassCastException, and a null index throws NullPointerException.
 */
package unnamed;

import java.util.Comparator;

public class ShortKeyComparator implements Comparator {

    public final SortContext context;

    public ShortKeyComparator(SortContext context) {
        this.context = context;
    }

    public int compare(Object first, Object second) {
        SortableItem one = (SortableItem) first;
        SortableItem two = (SortableItem) second;
        Short key1 = one.getIndex();
        Short key2 = two.getIndex();
        return key1.compareTo(key2);
    }
}
