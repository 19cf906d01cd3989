package unnamed;

/**
 * The PNG filter of type 2 (Up): each byte is stored as its difference to the byte above it.
 */
public class UpFilter extends PngFilter {

    private final int bytesPerPixel;

    public UpFilter(int bytesPerPixel) {
        this.bytesPerPixel = bytesPerPixel;
    }

    public void unfilter(byte[] src, byte[] dst, byte[] prev) {
        for (int i = 0; i < src.length; i++) {
            int up = prev != null ? prev[i] : 0;
            dst[i] = (byte) ((src[i] + up) % 256);
        }
    }
}
