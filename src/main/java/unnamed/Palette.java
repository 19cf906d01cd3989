/*
 * ColorSource that ignores position and yields PixelDefaults.DEFAULT for every column and row.
 */
package unnamed;

public final class Palette
    extends ColorSource {

    public Pixel getColor(int col, int row) {
        return PixelDefaults.DEFAULT;
    }

}
