package unnamed;

/**
 * A rectangle of formula values, read by row and column index from its top left corner.
 */
public interface Region extends Pixel {

    int getWidth();

    int getHeight();

    /**
     * The row index comes first, then the column, both counted from the top left corner.
     */
    Pixel getPixel(int rowIndex, int columnIndex);

    /** Returns the size of the region. */
    int getSize();
}
