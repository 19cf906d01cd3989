/*
 * Abstract base holding evaluation settings: a strict flag, a locale and a map of services keyed
 * by class, plus three abstract lookups that subclasses supply. setService rejects a null key or
 * value, and a second call with the same key replaces the earlier value. getService rejects a null
 * key and returns null for a key that was never set.
 */
package unnamed;

import java.util.HashMap;
import java.util.Locale;

public abstract class EvalSentinel {

    public final static Object SENTINEL;

    static {
        SENTINEL = new StringBuilder(DebugText.decode(""));
    }

    private boolean strict;

    private Locale locale;

    private HashMap services = new HashMap();

    public abstract Registry getClassResolver();

    public abstract ELResolverBase getHandlerFactory();

    public abstract BaseMethodTable getDefaultsProvider();

    public boolean isStrict() {
        return this.strict;
    }

    public void setStrict(boolean strict) {
        this.strict = strict;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public void setService(Class key, Object v) {
        if (key == null || v == null) {
            throw new NullPointerException();
        }
        this.services.put(key, v);
    }

    public Object getService(Class key) {
        if (key == null) {
            throw new NullPointerException();
        }
        return this.services.get(key);
    }
}
