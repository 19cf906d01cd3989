/*
 * Holds four mutable float edge values; the constructor takes them as left, top, right, bottom.
 */
package unnamed;

public class Margins {
    public float right,  bottom,  top,  left;

    public Margins(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
