package unnamed;

/**
 * A handler that only accepts non-null values of its type argument.
 */
public abstract class TypedValueHandler<T> extends AbstractEntry<T> {

    private static final ParameterTypeLocator DEFAULT_TYPE_TOKEN = new ParameterTypeLocator(
        HandlerText.decode(""), 1, 0);

    private final Class<?> type;
    

    /**
     * Typed constructor
     *
     * @param token Token to detect the type parameter.
     */
    public TypedValueHandler(ParameterTypeLocator token) {
        this.type = token.findParameterType(this.getClass());
    }


    /**
     * Constructor.
     */
    public TypedValueHandler() {
        this(DEFAULT_TYPE_TOKEN);
    }

    
    /**
     * Convenient constructor
     *
     * @param type Class the type argument.
     */
    public TypedValueHandler(Class<?> type) {
        this.type = type;
    }

    /**
     * Tells if a value can be processed by this handler.
     *
     * @param value A value to be wrapped.
     * @return true, if applicable.
     */
    public final boolean matches(Object value) {
        return value != null && this.type.isInstance(value) && this.isValid((T) value);
    }

    /**
     * Predicate for the normal path. The value is type-compatible for sure.
     *
     * @param value A sane type-compatible reference
     * @return true, if the value is accepted.
     */
    public abstract boolean isValid(T value);


    public void writeTyped(T value, Description description) {
        super.appendTo(value, description);
    }


    @Override
    public final void appendTo(Object value, Description description) {

        if (value == null) {
            super.appendTo(value, description);
        } else if (! this.type.isInstance(value)) {
            description.writeText(com.drew.imaging.tiff.AUx.l(""))
            .writeText(value.getClass().getName())
            .writeText(HandlerText.decode(""))
            .writeValue(value)
            .writeText(com.drew.imaging.tiff.AUx.l(""));

        } else {
            this.writeTyped((T) value, description);
        }
    }


}
