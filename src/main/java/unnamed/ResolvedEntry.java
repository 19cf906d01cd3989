package unnamed;

/** A property that the evaluation of a {@link SourceExpression} resolved: the object and the property name. */
public final class ResolvedEntry {

    private final Object source;
    private final Object property;

    public ResolvedEntry(Object source, Object property) {
        this.source = source;
        this.property = property;
    }

    public Object getSource() {
        return source;
    }

    public Object getProperty() {
        return property;
    }
}
