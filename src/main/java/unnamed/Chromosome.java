package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A chromosome held as a fixed-length list of items, checked when it is made.
 */
public abstract class Chromosome<T> extends CostNode {

    private final List<T> items;

    public Chromosome(List<T> items) throws InvalidRepresentationException {
        // Validated before the copy is made, so no chromosome exists with items its kind rejects.
        validateBits(items);
        // Copied, then wrapped, so later changes to the caller's list never reach the chromosome,
        // and its list cannot be changed.
        this.items = Collections.unmodifiableList(new ArrayList<T>(items));
    }

    public Chromosome(T[] items) throws InvalidRepresentationException {
        this(Arrays.asList(items));
    }

    /** Throws if the items are not ones this kind of chromosome can hold. */
    public abstract void validateBits(List<T> items) throws InvalidRepresentationException;

    /** A new chromosome of the same kind holding the given items. */
    public abstract Chromosome<T> withItems(List<T> items);

    public List<T> getItems() {
        return items;
    }

    public List<T> getBits() {
        return items;
    }

    public int getLength() {
        return items.size();
    }

}
