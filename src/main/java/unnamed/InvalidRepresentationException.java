package unnamed;

/**
 * The items given to a chromosome are not ones it can hold.
 */
public class InvalidRepresentationException extends LocalizedArgumentException {

    private static final long serialVersionUID = 1L;

    public InvalidRepresentationException(LocalizedName pattern, Object... args) {
        // args fill the localized pattern of the message.
        super(pattern, args);
    }
}
