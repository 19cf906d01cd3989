package unnamed;

/**
 * A value of a variant type that can't be written.
 */
public class TaggedLong extends Warning {

    public TaggedLong(long type, Object value) {
        // The message is the type number alone, written as decimal text.
        super(type, value, "" + type);
    }
}
