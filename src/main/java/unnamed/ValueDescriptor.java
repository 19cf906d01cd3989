package unnamed;

/**
 * Describes a named value: turns a raw object into its parsed form.
 */
public abstract class ValueDescriptor {

    public final String name;

    public final Object defaultValue;

    protected ValueDescriptor(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /**
     * Turns a raw object into the parsed form of this named value.
     */
    public abstract Strings3 parseValue(Object obj);
}
