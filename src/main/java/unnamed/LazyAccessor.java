package unnamed;

/**
 * A compiled value expression: its parsed tree, evaluated with the function table and variables it was compiled
 * with, and its value converted to the expected type when one is given.
 */
public final class LazyAccessor extends RegistryValue {

    private final String text;

    private final transient Context node;

    private final BaseMethodTable methods;

    private final Registry variables;

    private final Class expectedType;

    public LazyAccessor(String text, Context node, BaseMethodTable methods, Registry variables, Class expectedType) {
        this.text = text;
        this.node = node;
        this.methods = methods;
        this.variables = variables;
        this.expectedType = expectedType;
    }

    @Override
    public Object getValue(EvalSentinel context) {
        Object value = this.node.getProperty(new EvalContext(context, this.methods, this.variables, null));
        // The sentinel goes back unconverted so callers still see it; with no expected type the
        // raw value is returned.
        if (this.expectedType != null && value != EvalSentinel.SENTINEL) {
            return ValueConverter.convert(value, this.expectedType);
        }
        return value;
    }

    @Override
    public String describe() {
        return this.text;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hash use only the text, so accessors with different tables or variables
        // compare equal.
        return (obj instanceof LazyAccessor) && this.text.equals(((LazyAccessor) obj).text);
    }

    @Override
    public int hashCode() {
        return this.text.hashCode();
    }

    /** True when the expression is plain text. */
    @Override
    public boolean isValid() {
        return this.node instanceof CollectionMarker;
    }
}
