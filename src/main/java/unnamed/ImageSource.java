package unnamed;

/**
 * Image data of a decoding stage: its size and its cells.
 */
public interface ImageSource extends CodecOptions {

    int getWidth();

    int getHeight();

    /**
     * Reads one cell by its x and y position within getWidth() and getHeight().
     */
    Cell getCellAt(int x, int y);
}
