package unnamed;

/**
 * A number that must not be negative is.
 */
public class NegativeArgumentException extends InvalidRangeException {

    private static final long serialVersionUID = -2250556892093726375L;

    public NegativeArgumentException(Number value) {
        super(value, 0, true);
    }

    public NegativeArgumentException(LocalizedName pattern, Number value) {
        super(pattern, value, 0, true);
    }
}
