package unnamed;

/**
 * A text that could not be parsed as the given type.
 */
public class FormatParseException extends OutOfBoundsException {

    private static final long serialVersionUID = -6024911025449780478L;

    public FormatParseException(String source, int position, Class<?> type) {
        // The message gets the source, the position and the type's full class name.
        super(ErrorMessages.CANNOT_PARSE_AS_TYPE, source, position, type.getName());
    }
}
