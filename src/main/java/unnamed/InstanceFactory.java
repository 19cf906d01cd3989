package unnamed;

import java.lang.reflect.Type;

/**
 * Makes a new instance of a type for the mapper to fill. One is registered for a type through
 * {@link JsonBuilder#registerFactory}; those that {@link ConstructorFactory#get} hands out are bound to their type.
 */
public interface InstanceFactory<T> {
    /**
     * type is the requested Type, which may be a parameterized type and not only a Class.
     */
    T createInstance(Type type);
}
