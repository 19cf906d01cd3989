package unnamed;

import java.util.List;

/** The result of evaluating a {@link SourceExpression}: its status, its value and the properties it resolved. */
public final class ExpressionResult {

    private final Status status;
    private final Object value;
    private final List<ResolvedEntry> entries;

    public ExpressionResult(Status status, Object value, List<ResolvedEntry> entries) {
        this.status = status;
        this.value = value;
        // The list is kept as passed, not copied, so later changes by the caller show through
        // getEntries.
        this.entries = entries;
    }

    public Status getStatus() {
        return status;
    }

    public Object getValue() {
        return value;
    }

    public List<ResolvedEntry> getEntries() {
        return entries;
    }
}
