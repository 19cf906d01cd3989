package unnamed;

import java.lang.reflect.Field;
import java.security.AccessController;

/**
 * Opens a field through a privileged action.
 */
public final class AccessHelper extends FieldAccess {

    @Override
    public void makeAccessible(Field field) {
        // The action, made with this helper and the field, runs with this class's permissions.
        AccessController.doPrivileged(new FieldAccessAction(this, field));
    }
}
