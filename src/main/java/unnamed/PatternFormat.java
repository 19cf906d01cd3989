package unnamed;

/**
 * Formats a value by a format pattern, in full or in its plain form.
 */
public abstract class PatternFormat {

    /**
     * The pattern the subclass formats by, fixed at construction.
     */
    protected final String format;

    protected PatternFormat(String format) {
        this.format = format;
    }

    /**
     * Both methods append to dest rather than return a string.
     */
    public abstract void formatValue(StringBuffer dest, Object value);

    public abstract void formatObject(StringBuffer dest, Object value);
}
