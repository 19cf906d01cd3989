package unnamed;

/**
 * An encoder option with one value per tile and component (see
 * {@link jj2000.j2k.nuL}).
 */
public class RoiShifter extends jj2000.j2k.nuL {

    /**
     * nt, nc and type go to the base unchanged; nothing is added here.
     */
    public RoiShifter(int nt, int nc, byte type) {
        super(nt, nc, type);
    }
}
