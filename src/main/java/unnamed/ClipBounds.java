package unnamed;

/**
 * The axis-aligned rectangle a {@link PolygonClipper} clips to: its lower corner and its size.
 */
public class ClipBounds {

    /**
     * This is the lower corner; the upper corner is minX + width, minY + height.
     */
    public float minX;

    public float minY;

    public float width;

    public float height;
}
