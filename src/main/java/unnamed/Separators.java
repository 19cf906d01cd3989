/* Separators: the program calls its static decoders for its hidden strings, and they return their argument unchanged.
   An instance is a fixed set of objects looked up by type (the options of a read, the image and metadata of an
   editor). */
package unnamed;

import java.util.Arrays;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class Separators {

    @Nonnull
    private final Object[] objects;

    /**
     * Private, so every instance comes through create and has its nulls filtered.
     */
    private Separators(@Nonnull Object[] objects) {
        this.objects = objects;
    }

    /** @return a lookup of the given objects; nulls are left out. The first object of a type wins. */
    @Nonnull
    public static Separators create(@Nonnull Object... objects) {
        // Nulls are dropped and order is kept, so get never returns a stored null.
        return new Separators(Arrays.stream(objects).filter(o -> o != null).toArray());
    }

    /** @return the first object of the given type, or the given default when there is none. */
    @CheckForNull
    public <T> T get(@Nonnull Class<T> type, @CheckForNull T defaultValue) {
        // Linear scan in creation order: the first match wins, subclasses and implementations
        // included.
        for (Object object : objects) {
            if (type.isInstance(object)) {
                return type.cast(object);
            }
        }
        return defaultValue;
    }

    /** @return the first object of the given type. */
    @Nonnull
    public <T> T getService(@Nonnull Class<T> type) throws ClassNotSupportedException {
        T result = get(type, null);
        // Throws rather than returning null, since no default is given.
        if (result == null) {
            throw new ClassNotSupportedException(type);
        }
        return result;
    }

    @Override
    public String toString() {
        return Arrays.toString(objects);
    }

    public static String decode(String text) {
        return text;
    }

    public static String separator(String text) {
        return text;
    }

    public static String unscramble(String text) {
        return text;
    }
}
