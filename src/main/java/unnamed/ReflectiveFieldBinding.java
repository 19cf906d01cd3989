/*
 * Copies one object field between a stream and an instance through reflection. write reads the
 * field and sends it through an adapter. read decodes a value and stores it. writeField decides
 * whether the field is written at all.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * A field bound to the adapter of its declared type; written through the adapter of its runtime type unless an
 * adapter was named for it.
 */
public final class ReflectiveFieldBinding extends FieldBinding {
    private final ReflectiveAdapterFactory factory;
    private final Field field;
    /**
     * When true, writing uses typeAdapter as it is instead of choosing by runtime type.
     */
    private final boolean jsonAdapterPresent;
    private final TypeAdapter<Object> typeAdapter;
    private final AdapterContext context;
    private final TypeRef<?> fieldType;
    private final boolean isPrimitive;

    @SuppressWarnings("unchecked")
    public ReflectiveFieldBinding(ReflectiveAdapterFactory factory, String name, boolean serialize,
            boolean deserialize, Field field, boolean jsonAdapterPresent, TypeAdapter<?> typeAdapter,
            AdapterContext context, TypeRef<?> fieldType, boolean isPrimitive) {
        super(name, serialize, deserialize);
        this.factory = factory;
        this.field = field;
        this.jsonAdapterPresent = jsonAdapterPresent;
        this.typeAdapter = (TypeAdapter<Object>) typeAdapter;
        this.context = context;
        this.fieldType = fieldType;
        this.isPrimitive = isPrimitive;
    }

    @Override
    public void write(DataOutput writer, Object value) throws IOException, IllegalAccessException {
        Object fieldValue = field.get(value);
        // Without a named adapter, the field value goes through a RuntimeTypeAdapter built from
        // the declared field type.
        TypeAdapter<Object> t = jsonAdapterPresent ? typeAdapter
                : new RuntimeTypeAdapter<Object>(context, typeAdapter, fieldType.getType());
        t.writeValue(writer, fieldValue);
    }

    @Override
    public void read(DataInput reader, Object value) throws IOException, IllegalAccessException {
        Object fieldValue = typeAdapter.readValue(reader);
        // A null decoded for a primitive field is skipped, leaving the field's current value,
        // since Field.set cannot store null into a primitive.
        if (fieldValue != null || !isPrimitive) {
            field.set(value, fieldValue);
        }
    }

    @Override
    public boolean writeField(Object value) throws IOException, IllegalAccessException {
        // Fields not marked for writing are skipped.
        if (!serialized) {
            return false;
        }
        // False when the field refers to the very object being written.
        Object fieldValue = field.get(value);
        /* an object holding itself would never end */
        return fieldValue != value;
    }
}
