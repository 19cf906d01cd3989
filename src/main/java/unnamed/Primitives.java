/*
 * Static helpers mapping between the nine wrapper classes, Void included, and their primitive
 * Class objects by identity comparison.
 */
package unnamed;

import java.lang.reflect.Type;

public final class Primitives {

    /**
     * True only for the nine wrapper classes themselves; primitive classes, other Number
     * subclasses and generic types give false.
     */
    public static boolean isWrapperType(Type type) {
        return type == Integer.class || type == Float.class || type == Byte.class
            || type == Double.class || type == Long.class || type == Character.class
            || type == Boolean.class || type == Short.class || type == Void.class;
    }

    /**
     * Private so the class, which holds only static methods, is never instantiated.
     */
    private Primitives() {
    }

    /**
     * Integer.class gives int.class; any other class, including a primitive class or null, comes
     * back unchanged.
     */
    public static <T> Class<T> toPrimitive(Class<T> clazz) {
        if (clazz == Integer.class) {
            return (Class<T>) Integer.TYPE;
        }
        if (clazz == Float.class) {
            return (Class<T>) Float.TYPE;
        }
        if (clazz == Byte.class) {
            return (Class<T>) Byte.TYPE;
        }
        if (clazz == Double.class) {
            return (Class<T>) Double.TYPE;
        }
        if (clazz == Long.class) {
            return (Class<T>) Long.TYPE;
        }
        if (clazz == Character.class) {
            return (Class<T>) Character.TYPE;
        }
        if (clazz == Boolean.class) {
            return (Class<T>) Boolean.TYPE;
        }
        if (clazz == Short.class) {
            return (Class<T>) Short.TYPE;
        }
        if (clazz == Void.class) {
            return (Class<T>) Void.TYPE;
        }
        return clazz;
    }

    /**
     * The inverse of toPrimitive: int.class gives Integer.class, and anything else, wrapper
     * classes included, is returned as it is.
     */
    public static <T> Class<T> toWrapper(Class<T> clazz) {
        if (clazz == Integer.TYPE) {
            return (Class<T>) Integer.class;
        }
        if (clazz == Float.TYPE) {
            return (Class<T>) Float.class;
        }
        if (clazz == Byte.TYPE) {
            return (Class<T>) Byte.class;
        }
        if (clazz == Double.TYPE) {
            return (Class<T>) Double.class;
        }
        if (clazz == Long.TYPE) {
            return (Class<T>) Long.class;
        }
        if (clazz == Character.TYPE) {
            return (Class<T>) Character.class;
        }
        if (clazz == Boolean.TYPE) {
            return (Class<T>) Boolean.class;
        }
        if (clazz == Short.TYPE) {
            return (Class<T>) Short.class;
        }
        if (clazz == Void.TYPE) {
            return (Class<T>) Void.class;
        }
        return clazz;
    }

    public static boolean isPrimitive2(Type type) {
        // A Type that is not a Class, such as a ParameterizedType, gives false; void.class counts
        // as primitive because Class.isPrimitive reports it so.
        return type instanceof Class && ((Class<?>)type).isPrimitive();
    }
}
