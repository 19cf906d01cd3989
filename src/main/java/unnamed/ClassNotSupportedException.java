/*
 * Checked exception for an unsupported class; its message ends with that class's string form.
 */
package unnamed;

import javax.annotation.Nonnull;

public class ClassNotSupportedException extends Exception {
    public ClassNotSupportedException(@Nonnull Class<?> clazz) {
        super(TextDecoderB.decode("") + clazz);
    }
}
