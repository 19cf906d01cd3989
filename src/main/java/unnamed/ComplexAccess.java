package unnamed;

/**
 * The value of a single cell reference read as a vector of one.
 */
public final class ComplexAccess extends IndexedSequence {

    private final ComplexValue ref;

    public ComplexAccess(ComplexValue ref) {
        super(1);
        this.ref = ref;
    }

    @Override
    public Pixel createItem(int index) {
        // The one item is the cell's value, read on each call; index is not looked at.
        return ref.getValue();
    }
}
