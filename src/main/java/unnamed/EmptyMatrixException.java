package unnamed;

/**
 * No data where some is needed (no rows, no columns, no coefficients).
 */
public class EmptyMatrixException extends ProcessException {

    private static final long serialVersionUID = -3629324471511904459L;

    public EmptyMatrixException() {
        // Without a pattern, the message is the insufficient-data one.
        this(ErrorMessages.INSUFFICIENT_DATA);
    }

    public EmptyMatrixException(LocalizedName pattern) {
        super(pattern);
    }
}
