package unnamed;

/**
 * The PNG filter of type 4 (Paeth): each byte is stored as its difference to the Paeth predictor, the one of the
 * left, upper and upper-left bytes nearest to left + upper - upper-left.
 */
public class PaethFilter extends PngFilter {

    private final int bytesPerPixel;

    public PaethFilter(int bytesPerPixel) {
        this.bytesPerPixel = bytesPerPixel;
    }

    /**
     * Ties go to the left byte, then the upper one, and reordering the tests changes the decoded
     * bytes. Example: a=10, b=20, c=15 gives p=15, pa=5, pb=5, pc=0, so c.
     */
    private int predictor(int a, int b, int c) {
        int p = a + b - c;
        int pa = Math.abs(p - a);
        int pb = Math.abs(p - b);
        int pc = Math.abs(p - c);
        if (pa <= pb && pa <= pc) {
            return a;
        }
        if (pb <= pc) {
            return b;
        }
        return c;
    }

    public void unfilter(byte[] src, byte[] dst, byte[] prev) {
        for (int i = 0; i < src.length; i++) {
            int left = 0;
            int upperLeft = 0;
            // The first pixel's bytes have no left neighbour and count left and upper-left as 0. A
            // null prev (first row) makes up and upper-left 0.
            int back = i - bytesPerPixel;
            if (back >= 0) {
                left = dst[back] & 0xff;
                if (prev != null) {
                    upperLeft = prev[back] & 0xff;
                }
            }
            int up = prev != null ? prev[i] & 0xff : 0;
            // left is read back from dst, so bytes must be decoded in ascending order. The byte
            // cast keeps the low 8 bits even when the sum is negative.
            dst[i] = (byte) ((src[i] + predictor(left, up, upperLeft)) % 256);
        }
    }
}
