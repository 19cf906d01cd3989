package unnamed;

/**
 * Makes the adapter a {@link TypeBinding} annotation names: its target class is a {@link TypeAdapter} or a
 * {@link TypeAdapterFactory}; an enabled binding is made null-safe.
 */
public final class AdapterAnnotationFactory {

    public TypeAdapter<?> getAdapter(ConstructorFactory constructorFactory, AdapterContext context,
            TypeRef<?> type, TypeBinding annotation) {
        Object instance = constructorFactory.get(TypeToken.ofClass(annotation.targetClass()))
                .createInstance(annotation.targetClass());

        TypeAdapter<?> typeAdapter;
        if (instance instanceof TypeAdapter) {
            typeAdapter = (TypeAdapter<?>) instance;
        } else if (instance instanceof TypeAdapterFactory) {
            typeAdapter = ((TypeAdapterFactory) instance).create(context, type);
        } else {
            // A target class of any other kind is rejected, naming its class and the type.
            throw new IllegalArgumentException(instance.getClass().getName() + " " + type);
        }

        // A factory may give null; that null is returned as it is, and only a real adapter is made
        // null-safe.
        if (typeAdapter != null && annotation.enabled()) {
            typeAdapter = typeAdapter.nullSafe();
        }
        return typeAdapter;
    }
}
