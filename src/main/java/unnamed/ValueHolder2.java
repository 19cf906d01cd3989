package unnamed;

/**
 * The result of a failed validation: an error code and a description, either of which may be null.
 */
public class ValueHolder2 {

    private final Object errorCode;

    private final String description;

    public ValueHolder2(Object errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }

    @Override
    public String toString() {
        // Null fields print as "null", e.g. "unnamed.ValueHolder2 [null, text]".
        return getClass().getName() + " [" + errorCode + ", " + description + "]";
    }
}
