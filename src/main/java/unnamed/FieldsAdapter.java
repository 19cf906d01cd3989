/*
 * Converts objects to and from JSON objects through a map of field bindings. readValue asks the
 * factory for an empty instance and fills each field whose name matches a binding marked
 * deserialized. writeValue emits a name and value for each binding whose writeField accepts the
 * object.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

/**
 * Writes an object as a JSON object of its bound fields, and reads one back into a new instance.
 * Members of the JSON object that match no field are skipped.
 */
public final class FieldsAdapter<T> extends ReflectiveAdapter<T> {
    private final InstanceFactory<T> constructor;
    private final Map<String, FieldBinding> boundFields;

    @SuppressWarnings("unchecked")
    public FieldsAdapter(InstanceFactory<?> constructor, Map<String, FieldBinding> boundFields) {
        // The cast is unchecked, so the caller must pass a factory that makes instances of T.
        this.constructor = (InstanceFactory<T>) constructor;
        this.boundFields = boundFields;
    }

    @Override
    public T readValue(DataInput in) throws IOException {
        // A JSON null is consumed and returned as a null object, and no instance is created.
        if (in.peek() == KindEnum.NULL) {
            in.nextNull();
            return null;
        }

        // The instance exists before any member is read, so fields missing from the JSON keep
        // whatever the factory set.
        T instance = constructor.createInstance(null);

        try {
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                FieldBinding field = boundFields.get(name);
                // Unknown names and bindings not marked deserialized both get their value skipped,
                // which keeps the reader positioned at the next name.
                if (field == null || !field.deserialized) {
                    in.skipValue();
                } else {
                    field.read(in, instance);
                }
            }
        } catch (IllegalStateException e) {
            throw new JsonSyntaxException(e);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        in.endObject();
        return instance;
    }

    @Override
    public void writeValue(DataOutput out, T value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        out.beginObject();
        try {
            // Members are written in the map's iteration order.
            for (FieldBinding boundField : boundFields.values()) {
                if (boundField.writeField(value)) {
                    out.name(boundField.name);
                    boundField.write(out, value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        out.endObject();
    }
}
