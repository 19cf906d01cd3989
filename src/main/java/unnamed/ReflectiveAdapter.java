package unnamed;

/**
 * An adapter that writes and reads an object field by field; {@link FieldsAdapter} is the one.
 */
public abstract class ReflectiveAdapter<T> extends TypeAdapter<T> {
}
