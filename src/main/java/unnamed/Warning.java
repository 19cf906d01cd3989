package unnamed;

/**
 * A property value of a variant type that can't be read or written: it keeps the type and the value.
 */
public abstract class Warning extends Exception {
    private final long type;
    private final Object value;

    public Warning(long type, Object value, String message) {
        super(message);
        this.type = type;
        this.value = value;
    }

    public Long getTypeCode() {
        // Boxed on each call; the type is stored as a primitive long.
        return Long.valueOf(type);
    }

    public Object getValue() {
        return value;
    }
}
