package unnamed;

/**
 * Thrown when a parameter is asked for that is not supported.
 */
public class EvaluationException extends LocalizedArgumentException {

    private static final long serialVersionUID = 20120902L;

    private final String name;

    public EvaluationException(String name) {
        // The unsupported name fills the argument of the ELEMENT_NOT_FOUND message.
        super(ErrorMessages.ELEMENT_NOT_FOUND, name);
        this.name = name;
    }
}
