package unnamed;

/**
 * The nominal code-block size of each tile-component: every value is an Integer[] of the width
 * and the height.
 */
public class CodeBlockSizeSpec extends jj2000.j2k.nuL {

    public CodeBlockSizeSpec(int nt, int nc, byte type) {
        super(nt, nc, type);
    }

    /**
     * The nominal code-block width.
     *
     * @param type which value: 0 the default, 1 the component's, 2 the tile's, 3 the
     *            tile-component's
     */
    public int getBlockWidth(byte type, int t, int c) {
        // Index 0 of the stored pair is the width and index 1 is the height.
        return getSize(type, t, c)[0].intValue();
    }

    /** The nominal code-block height, the value chosen as in {@link #getBlockWidth}. */
    public int getBlockHeight(byte type, int t, int c) {
        return getSize(type, t, c)[1].intValue();
    }

    private Integer[] getSize(byte type, int t, int c) {
        // Any type outside 0 to 2 falls through to the tile-component value.
        switch (type) {
            case 0:
                return (Integer[]) l_4();
            case 1:
                return (Integer[]) F(c);
            case 2:
                return (Integer[]) l(t);
            default:
                return (Integer[]) l_6(t, c);
        }
    }
}
