package unnamed;

/**
 * A value that can't be worked out from the arguments given.
 */
public class UndefinedValueException extends ProcessException {

    private static final long serialVersionUID = -6024911025449780478L;

    public UndefinedValueException(LocalizedName pattern, Object... args) {
        super(pattern, args);
    }
}
