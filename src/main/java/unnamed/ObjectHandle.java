package unnamed;

/**
 * A row of a sheet ({@link ClassContext}): its index and its height in twentieths of a point, -1 while the row
 * takes the sheet's default height.
 */
public class ObjectHandle {

    private final ClassContext sheet;
    private final int index;
    /**
     * -1 means the row has no height of its own, so getWeight falls back to the sheet's default.
     */
    private short height = -1;

    public ObjectHandle(ClassContext sheet, int index) {
        this.sheet = sheet;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /** The row's height in points. */
    public float getWeight() {
        if (height == -1) {
            return sheet.getDefaultWeight();
        }
        // Twentieths of a point, so 300 gives 15.0 points.
        return height / 20f;
    }
}
