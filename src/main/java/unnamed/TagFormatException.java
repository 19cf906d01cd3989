package unnamed;

/**
 * A value of a variant type that can't be read; the value is its raw bytes.
 */
public class TagFormatException extends Warning {

    public TagFormatException(long type, byte[] value) {
        // The message is the type number alone, written as decimal text.
        super(type, value, "" + type);
    }
}
