package unnamed;

/**
 * The two big-block sizes a container file can have: 512 bytes (the usual one) and 4096 bytes.
 */
public final class Layouts {

    /**
     * The shift is the power of two of the size: 2^9 = 512 and 2^12 = 4096.
     */
    public static final Layout DEFAULT = new Layout(512, (short) 9);
    public static final Layout ALTERNATE = new Layout(4096, (short) 12);

    private Layouts() {
    }
}
