package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Decides which fields and classes the mapper leaves out: static and transient fields, synthetic fields, and
 * anonymous and local classes.
 */
public final class FieldFilter {
    private final int modifiers = Modifier.TRANSIENT | Modifier.STATIC;

    public boolean excludesClass(Class<?> clazz, boolean serialize) {
        // An enum constant with a body has an anonymous class, so enums are never excluded.
        return !Enum.class.isAssignableFrom(clazz) && (clazz.isAnonymousClass() || clazz.isLocalClass());
    }

    public boolean excludesField(Field field, boolean serialize) {
        if ((modifiers & field.getModifiers()) != 0) {
            return true;
        }
        if (field.isSynthetic()) {
            return true;
        }
        // A field whose declared type is an anonymous or local class is left out too.
        return excludesClass(field.getType(), serialize);
    }
}
