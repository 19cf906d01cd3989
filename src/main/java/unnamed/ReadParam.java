package unnamed;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.imageio.ImageReadParam;

/**
 * Read parameters of the raw image readers: the options of a read (which {@link ReadOperation}, ...), looked up by
 * their class. An option not given takes its default.
 */
public class ReadParam extends ImageReadParam {

    /** The parameters of a read that gives no options. */
    public static final ReadParam DEFAULT = new ReadParam();

    @Nonnull
    private final Separators settings;

    /**
     * A null options array throws NullPointerException here.
     */
    public ReadParam(@Nonnull Object... options) {
        Object[] all = new Object[options.length + 1];
        System.arraycopy(options, 0, all, 0, options.length);
        // Appended after the caller's options, so a read that gives none still carries an
        // operation.
        all[options.length] = ReadOperation.DEFAULT;
        settings = Separators.create(all);
    }

    /** @return the options of this read. */
    @Nonnull
    public Separators getSettings() {
        return settings;
    }

    /** @return the option of the given class (its default when none was given), or null. */
    @CheckForNull
    public <T> T get(@Nonnull Class<T> type) {
        // Null is passed as the fallback, so an option that is neither given nor defaulted gives
        // null.
        return settings.get(type, null);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + settings;
    }
}
