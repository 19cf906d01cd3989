package unnamed;

/**
 * The bounds of a rectangle of cells: first and last row (X) and first and last column (Y).
 */
public interface RasterOptions {

    int getMinX();

    int getMinY();

    int getMaxX();

    int getMaxY();
}
