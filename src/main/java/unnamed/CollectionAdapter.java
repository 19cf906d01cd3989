/*
 * Converts a collection to and from an array in the data stream. Writing walks the collection in
 * its own iteration order and passes each element to the wrapped element adapter. Reading creates
 * a collection first, then appends each array element until the array ends. A null collection maps
 * to a null token in both directions.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

/**
 * Writes a collection as a JSON array, each element through the adapter of its runtime type, and reads it back
 * into a new collection from the type's {@link InstanceFactory}.
 */
public final class CollectionAdapter<E> extends TypeAdapter<Collection<E>> {
    private final TypeAdapter<E> elementTypeAdapter;
    private final InstanceFactory<? extends Collection<E>> constructor;

    public CollectionAdapter(AdapterContext context, Type elementType, TypeAdapter<E> elementTypeAdapter,
            InstanceFactory<? extends Collection<E>> constructor) {
        this.elementTypeAdapter = new RuntimeTypeAdapter<E>(context, elementTypeAdapter, elementType);
        this.constructor = constructor;
    }

    @Override
    public Collection<E> readValue(DataInput in) throws IOException {
        // The token is peeked rather than consumed, so a null token reads as a null collection
        // instead of failing at beginArray.
        if (in.peek() == KindEnum.NULL) {
            in.nextNull();
            return null;
        }
        // The collection is created with a null argument before the array is opened, so an empty
        // array still yields an empty, non-null collection.
        Collection<E> collection = constructor.createInstance(null);
        in.beginArray();
        while (in.hasNext()) {
            E instance = elementTypeAdapter.readValue(in);
            collection.add(instance);
        }
        in.endArray();
        return collection;
    }

    @Override
    public void writeValue(DataOutput out, Collection<E> collection) throws IOException {
        if (collection == null) {
            out.nullValue();
            return;
        }
        out.beginArray();
        for (E element : collection) {
            elementTypeAdapter.writeValue(out, element);
        }
        out.endArray();
    }
}
