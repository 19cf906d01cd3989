package unnamed;

/**
 * A division by zero, such as between two samples at the same abscissa.
 */
public class ZeroDivisionError extends CheckedException {
    /**
     * Fixed, so that serialized instances stay readable when the class changes.
     */
    private static final long serialVersionUID = 1L;

    public ZeroDivisionError(LocalizedName pattern, Object... args) {
        super(pattern, args);
    }
}
