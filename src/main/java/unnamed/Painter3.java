package unnamed;

/**
 * Interface for painting callbacks.
 *
 */
public interface Painter3 {

    void draw(int n, int start, int end, int offset, byte[] first);
}
