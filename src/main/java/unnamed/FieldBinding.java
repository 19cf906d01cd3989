package unnamed;

import java.io.IOException;

/**
 * One field of a class as the field adapter writes and reads it, under its JSON name.
 */
public abstract class FieldBinding {
    public final String name;
    public final boolean serialized;
    public final boolean deserialized;

    /**
     * In the methods below, value is the object that holds the field, not the field's own value.
     * The flags say whether the field is written and whether it is read.
     */
    protected FieldBinding(String name, boolean serialized, boolean deserialized) {
        this.name = name;
        this.serialized = serialized;
        this.deserialized = deserialized;
    }

    /** Whether the field of this object is written. */
    public abstract boolean writeField(Object value) throws IOException, IllegalAccessException;

    /** Writes the field of this object as a JSON value. */
    public abstract void write(DataOutput writer, Object value) throws IOException, IllegalAccessException;

    /** Reads a JSON value into the field of this object. */
    public abstract void read(DataInput reader, Object value) throws IOException, IllegalAccessException;
}
