/*
 * Fixed-capacity array of items, filled either by appending or by reserving an index with
 * nextIndex and filling it later; count tracks the next free slot.
 */
package unnamed;

public final class ComponentArray {
    private final Item2[] items;
    private int count;

    public int nextIndex() {
        int i = this.count;
        this.count = i + 1;
        return i;
    }

    /**
     * A slot can be filled only once, so putting twice at the same reserved index throws
     * IllegalStateException.
     */
    public void put(int index, Item2 component) {
        if (this.items[index] != null) {
            throw new IllegalStateException(MessageText.decode("") + index + ErrorText.unscramble(""));
        }
        this.items[index] = component;
    }

    public void add(Item2 component) {
        if (component == null) {
            throw new IllegalArgumentException(ErrorText.unscramble(""));
        }
        this.items[this.count] = component;
        this.count++;
    }

    public int sumLengths(int startIndex, int endIndex) {
        int total = 0;
        // Sums over the half-open range, so start equal to end gives 0; every slot in the range
        // must already be filled.
        for (int i = startIndex; i < endIndex; i++) {
            total += this.items[i].getSize();
        }
        return total;
    }

    public Item2[] getItems() {
        return this.items;
    }

    public ComponentArray(int length) {
        this.items = new Item2[length];
        this.count = 0;
    }
}
