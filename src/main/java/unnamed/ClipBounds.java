package unnamed;

/**
 * The axis-aligned rectangle a {@link PolygonClipper} clips to: its lower corner and its size.
 */
public class ClipBounds {

    public float minX;

    public float minY;

    public float width;

    public float height;

    public ClipBounds(float minX, float minY, float width, float height) {
        this.minX = minX;
        this.minY = minY;
        this.width = width;
        this.height = height;
    }
}
