package unnamed;

/**
 * A number outside what the routine takes.
 */
public class InvalidNumberException extends IllegalNumberException {

    private static final long serialVersionUID = -7447085893598031111L;

    public InvalidNumberException(LocalizedName pattern, Number wrong, Object... arguments) {
        // The pattern, the wrong value and any extra arguments all go to the parent.
        super(pattern, wrong, arguments);
    }
}
