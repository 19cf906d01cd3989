package unnamed;

import java.lang.reflect.Field;

/**
 * Opens fields to reflective reads and writes; {@link AccessHelper} does it.
 */
public abstract class FieldAccess {

    public static FieldAccess create() {
        // Every call makes a new AccessHelper.
        return new AccessHelper();
    }

    public abstract void makeAccessible(Field field);
}
