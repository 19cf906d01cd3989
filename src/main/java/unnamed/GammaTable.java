package unnamed;

/**
 * 伽马查找表。颜色分量值的调整根据以下等式完成。
 * f(x) = 255.0 * Math.pow(x/255.0, beta/lutsize)
 */

public class GammaTable {
    private final int[] table = new int[256];
    private static final boolean CACHE_ENABLED = false;

    public int applyGamma(int rgb) {
        //RGB color : (A(lpha)xFF - 0xR(ed)xFF - 0xG(reen)xFF - 0xB(lue)xFF).
        int a = rgb & 0xff000000;
        int r = (rgb >> 16) & 0xFF;
        int g = (rgb >> 8) & 0xFF;
        int b = (rgb >> 0) & 0xFF;
        // lookup a gamma value for this color
        r = lookup(r);
        g = lookup(g);
        b = lookup(b);
        // join the four ARGB color components into one unique color
        rgb = (a & 0xFF000000) | ((0xFF & r) << 16) | ((0xFF & g) << 8) | ((0xFF & b) << 0);
        return rgb;
    }

    /**
     * 查找颜色分量的伽马值。
     *
     * @param x 颜色分量值 (0-255)。
     * @return 该分量的伽马值。
     */
    public int lookup(final int x) {
        return table[x];
    }

    /**
     * @param beta    指数的分子。
     * @param lutsize 指数的分母。
     */
    public GammaTable(double beta, double lutsize) {
        for (int x = 0; x < 256; x++) {
            table[x] = computeGamma(x, beta, lutsize);
        }
    }

    /**
     * @param x       颜色分量值。
     * @param beta    指数的分子。
     * @param lutSize 指数的分母。
     * @return 该分量的伽马值。
     */
    private int computeGamma(int x, double beta, double lutSize) {
        return (int) Math.round(255.0 * Math.pow(x / 255.0, beta / lutSize));
    }

}
