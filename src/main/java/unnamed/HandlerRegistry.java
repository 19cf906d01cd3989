package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class HandlerRegistry {
    private Map<Key, Handler> handlers = new HashMap<Key, Handler>();

    public void register(Key key, Handler handler) {
        this.handlers.put(key, handler);
    }

    public void unregister(Key key) {
        this.handlers.remove(key);
    }

    /**
     * @return the handler registered for the key, or {@code null} if none is registered.
     */
    public Handler find(Key key) {
        return handlers.get(key);
    }

    public void clear() { handlers.clear(); }
}
