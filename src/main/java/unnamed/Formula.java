package unnamed;

/**
 * The maker-note directory of the raw format whose metadata is {@link ValidatedRenderFilter}: an IFD read at the
 * maker-note offset of the EXIF IFD.
 */
public class Formula extends HeaderReader2 {

    /**
     * Kept fixed so that serialized forms stay readable when the class changes.
     */
    private static final long serialVersionUID = 3920868418676854750L;
}
