package unnamed;

/**
 * An indexed sequence of formula values; also read as a vector.
 */
public interface ItemProvider extends VectorAccess {

    Pixel getItem(int index);

    int getSize();

    /**
     * Vector-style names that forward to getItem and getSize.
     */
    default Pixel elementAt(int index) {
        return getItem(index);
    }

    default int size() {
        return getSize();
    }
}
