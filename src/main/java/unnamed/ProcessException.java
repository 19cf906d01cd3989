package unnamed;

/**
 * An argument a math routine can't work with.
 */
public class ProcessException extends LocalizedArgumentException {

    /**
     * Kept fixed so serialized instances stay readable when the class changes.
     */
    private static final long serialVersionUID = -6024911025449780478L;

    public ProcessException(LocalizedName pattern, Object... args) {
        super(pattern, args);
    }
}
