/*
 * Picks how to create instances of a type in this order: a creator registered for the exact type,
 * then one for its raw class, then the class's no-argument constructor, then a standard collection
 * or map implementation. When none applies, it gives a factory that fails. Each choice comes back
 * as an InstanceFactory, so a type that cannot be built is only reported when an instance is
 * requested, by a JsonIOException naming the type.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

/**
 * Finds how to make a new instance of a type: a registered {@link InstanceFactory}, the type's no-argument
 * constructor, or a standard implementation of a collection or map interface.
 */
public final class ConstructorFactory implements FactoryOwner, MapHolder {
    /**
     * Holds the registered creators, keyed by full generic type or by raw class.
     */
    private final Map<Type, InstanceFactory<?>> instanceCreators;

    public ConstructorFactory(Map<Type, InstanceFactory<?>> instanceCreators) {
        this.instanceCreators = instanceCreators;
    }

    @SuppressWarnings("unchecked")
    public <T> InstanceFactory<T> get(TypeToken<T> typeToken) {
        final Type type = typeToken.getType();
        final Class<? super T> rawType = typeToken.getRawType();

        // The exact type is tried first, so a creator for List<String> wins over one for List.
        final InstanceFactory<T> typeCreator = (InstanceFactory<T>) instanceCreators.get(type);
        if (typeCreator != null) {
            return t -> typeCreator.createInstance(type);
        }
        final InstanceFactory<T> rawTypeCreator = (InstanceFactory<T>) instanceCreators.get(rawType);
        if (rawTypeCreator != null) {
            // Even when the creator was matched by raw class, it receives the full generic type.
            return t -> rawTypeCreator.createInstance(type);
        }
        InstanceFactory<T> defaultConstructor = newDefaultConstructor(rawType);
        if (defaultConstructor != null) {
            return defaultConstructor;
        }
        InstanceFactory<T> defaultImplementation = (InstanceFactory<T>) newDefaultImplementation(rawType);
        if (defaultImplementation != null) {
            return defaultImplementation;
        }
        return t -> {
            throw new JsonIOException(TypeUtils.typeToString(type));
        };
    }

    @SuppressWarnings("unchecked")
    private <T> InstanceFactory<T> newDefaultConstructor(Class<? super T> rawType) {
        // Interfaces also carry the abstract modifier, so they skip ahead to the standard
        // implementations.
        if (Modifier.isAbstract(rawType.getModifiers())) {
            return null;
        }
        final Constructor<? super T> constructor;
        try {
            constructor = rawType.getDeclaredConstructor();
        } catch (NoSuchMethodException e) {
            return null;
        }
        try {
            // Opening a private constructor can fail with a runtime exception, and the type then
            // falls back as if it had no such constructor.
            constructor.setAccessible(true);
        } catch (RuntimeException e) {
            return null;
        }
        return t -> {
            try {
                return (T) constructor.newInstance();
            } catch (InstantiationException e) {
                throw new RuntimeException(constructor.toString(), e);
            } catch (InvocationTargetException e) {
                // The exception thrown by the constructor itself is passed on as the cause, not
                // the reflective wrapper.
                throw new RuntimeException(constructor.toString(), e.getTargetException());
            } catch (IllegalAccessException e) {
                // After setAccessible has succeeded, access is not expected to fail.
                throw new AssertionError(e);
            }
        };
    }

    private ObjectFactory newDefaultImplementation(Class<?> rawType) {
        if (Collection.class.isAssignableFrom(rawType)) {
            // SortedSet is tested before Set because every SortedSet is a Set. SortedMap comes
            // before Map for the same reason.
            if (SortedSet.class.isAssignableFrom(rawType)) {
                return new SortedSetFactory(this);
            } else if (Set.class.isAssignableFrom(rawType)) {
                return new SetFactory(this);
            } else if (Queue.class.isAssignableFrom(rawType)) {
                return ArrayDeque::new;
            }
            // Lists and any other collection get an ArrayList.
            return ArrayList::new;
        }
        if (Map.class.isAssignableFrom(rawType)) {
            if (SortedMap.class.isAssignableFrom(rawType)) {
                return new TreeMapFactory(this);
            }
            // A LinkedHashMap keeps entries in insertion order.
            return LinkedHashMap::new;
        }
        return null;
    }

    @Override
    public String toString() {
        return instanceCreators.toString();
    }
}
