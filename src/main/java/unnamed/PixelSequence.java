package unnamed;

/**
 * One row or column of formula values; also read as a vector.
 */
public interface PixelSequence extends VectorAccess {

    Pixel getRow(int index);

    int size();

    /**
     * Vector access reads the same value as getRow at that index.
     */
    default Pixel elementAt(int index) {
        return getRow(index);
    }
}
