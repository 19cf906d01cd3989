/*
 * Privileged action that makes one reflected field accessible and returns no value.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedAction;

public class FieldAccessAction implements PrivilegedAction<Void> {
    public final AccessHelper owner;
    public final Field field;

    public FieldAccessAction(AccessHelper owner, Field field) {
        this.owner = owner;
        this.field = field;
    }

    @Override // java.security.PrivilegedAction
    public Void run() {
        this.field.setAccessible(true);
        return null;
    }
}
