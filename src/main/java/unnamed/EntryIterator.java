package unnamed;

import java.util.Map;

/**
 * Iterates over the entries of an {@link AvlTreeMap} in insertion order.
 */
public final class EntryIterator extends ChainIterator<Map.Entry> {

    public EntryIterator(EntrySetView2 view) {
        super(view.backingMap);
    }

    @Override
    public Map.Entry next() {
        return nextNode();
    }
}
