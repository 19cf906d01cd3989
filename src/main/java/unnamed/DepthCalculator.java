package unnamed;

/**
 * Computes the bit depths of the components after a component transform, from their depths
 * before it. Type 0 is no transform, 1 the reversible (RCT) and 2 the irreversible (ICT) one;
 * only the first three components take part in a transform, the others keep their depth.
 */
public final class DepthCalculator {

    private DepthCalculator() {
    }

    /**
     * @param depths the bit depths before the transform
     * @param type the transform: 0 none, 1 reversible, 2 irreversible
     * @param result where to put the depths, or null for a new array
     * @return the bit depths after the transform
     */
    public static int[] calculate(int[] depths, int type, int[] result) {
        // Only type 0 accepts fewer than three components, since the transforms read and write
        // indices 0 to 2.
        if (depths.length < 3 && type != 0) {
            throw new IllegalArgumentException();
        }
        // A given result array must hold at least depths.length entries, or the copies and writes
        // throw.
        if (result == null) {
            result = new int[depths.length];
        }
        switch (type) {
            case 0:
                System.arraycopy(depths, 0, result, 0, depths.length);
                break;
            case 1:
                // Components from index 3 on pass through with their depth unchanged.
                if (depths.length > 3) {
                    System.arraycopy(depths, 3, result, 3, depths.length - 3);
                }
                // Y = (R + 2G + B) / 4, U = B - G, V = R - G
                result[0] = log2((1 << depths[0]) + (2 << depths[1]) + (1 << depths[2]) - 1) - 2 + 1;
                // U = B - G depends on both inputs, so its sum takes the depths of B and G.
                result[1] = log2((1 << depths[2]) + (1 << depths[1]) - 1) + 1;
                result[2] = log2((1 << depths[0]) + (1 << depths[1]) - 1) + 1;
                break;
            case 2:
                if (depths.length > 3) {
                    System.arraycopy(depths, 3, result, 3, depths.length - 3);
                }
                // The ranges of Y, Cb and Cr from the ICT weights
                result[0] = log2((int) Math.floor((1 << depths[0]) * 0.299072
                        + (1 << depths[1]) * 0.586914 + (1 << depths[2]) * 0.114014) - 1) + 1;
                result[1] = log2((int) Math.floor((1 << depths[0]) * 0.168701
                        + (1 << depths[1]) * 0.331299 + (1 << depths[2]) * 0.5) - 1) + 1;
                result[2] = log2((int) Math.floor((1 << depths[0]) * 0.5
                        + (1 << depths[1]) * 0.418701 + (1 << depths[2]) * 0.081299) - 1) + 1;
                break;
            // Any other type is rejected, with the type number as the message.
            default:
                throw new IllegalArgumentException(Integer.toString(type));
        }
        return result;
    }

    private static int log2(int x) {
        return jj2000.j2k.util.AuX.l(x);
    }
}
