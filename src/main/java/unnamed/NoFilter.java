package unnamed;

/**
 * The PNG filter of type 0 (None): the line's bytes stand unchanged.
 */
public class NoFilter extends PngFilter {

    public void unfilter(byte[] src, byte[] dst, byte[] prev) {
        System.arraycopy(src, 0, dst, 0, src.length);
    }
}
