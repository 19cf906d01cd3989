/*
 * Builds adapters for Collection types by resolving the element type, fetching that element's
 * adapter from the context and an instance factory from the ConstructorFactory, and joining them
 * in a CollectionAdapter.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Collection;

/**
 * Creates adapters for collection types; other types get null.
 */
public final class CollectionAdapterFactory implements AdapterFactory {
  private final ConstructorFactory gson;

  public CollectionAdapterFactory(ConstructorFactory gson) {
    this.gson = gson;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public <T> TypeAdapter<T> create(AdapterContext context, TypeRef<T> type) {
    Type interfaceType = type.getType();
    Class<?> rawType = type.getRawType();
    // Any raw type that is not a Collection subtype gets null here.
    if (!Collection.class.isAssignableFrom(rawType)) {
      return null;
    }

    // Both the generic type and its raw class are passed in, so the element type can be taken from
    // the declared parameters.
    Type elementType = TypeUtils.collectionElementType(interfaceType, rawType);
    TypeAdapter<?> elementTypeAdapter = context.getAdapter(TypeRef.of(elementType));
    InstanceFactory constructor = gson.get(type);

    TypeAdapter<T> result = new CollectionAdapter(context, elementType, elementTypeAdapter, constructor);
    return result;
  }
}
