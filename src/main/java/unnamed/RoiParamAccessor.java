package unnamed;

/**
 * The region-of-interest option: the specification text the regions were
 * given with, and the scaling shift that applies to each tile and component.
 */
public class RoiParamAccessor extends jj2000.j2k.nuL {

    /**
     * nt, nc and type go to the base unchanged.
     */
    public RoiParamAccessor(int nt, int nc, byte type) {
        super(nt, nc, type);
    }

    /** Returns the regions' specification text, or null when none was given */
    public String getRoiSpec() {
        return L;
    }

    /** Returns the shift of tile t, component c */
    public Object getShift(int t, int c) {
        return l_6(t, c);
    }

    /** Sets the shift of tile t, component c */
    public void setShift(int t, int c, Object shift) {
        l(t, c, shift);
    }
}
