package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Finds, for a method of a class, the same method as declared by a public class or interface, so that it can be
 * called from outside even when the class itself is not public.
 */
public final class MethodAccess {

    private MethodAccess() {
    }

    /**
     * Null when m is null or not public. A public type gives m itself. Otherwise the interfaces
     * are searched first, then the superclass, and each method found is checked again the same
     * way.
     */
    public static Method findAccessibleMethod(Class type, Method m) {
        if (m == null || !Modifier.isPublic(m.getModifiers())) {
            return null;
        }
        if (Modifier.isPublic(type.getModifiers())) {
            return m;
        }
        for (Class inf : type.getInterfaces()) {
            try {
                Method found = findAccessibleMethod(inf, inf.getMethod(m.getName(), m.getParameterTypes()));
                if (found != null) {
                    return found;
                }
            } catch (NoSuchMethodException e) {
                // not declared by this interface
            }
        }
        Class superclass = type.getSuperclass();
        if (superclass != null) {
            try {
                // A superclass without the method ends the whole search with null.
                return findAccessibleMethod(superclass, superclass.getMethod(m.getName(), m.getParameterTypes()));
            } catch (NoSuchMethodException e) {
                return null;
            }
        }
        return null;
    }
}
