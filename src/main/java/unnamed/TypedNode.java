package unnamed;

/**
 * The maker-note directory of the raw format whose metadata is {@link FlagConditionNode}: an IFD read at the
 * maker-note offset of the EXIF IFD.
 */
public class TypedNode extends HeaderReader2 {

    private static final long serialVersionUID = 1795868418676854751L;
}
