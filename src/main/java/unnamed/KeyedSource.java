package unnamed;

import java.util.Map;

/**
 * A map whose changes are reported to {@link ValueObserver}s: a value added, replaced or changed under a key.
 */
public interface KeyedSource extends Map {

    /**
     * Extends the raw Map, so keys and values are untyped Objects.
     */
    void addObserver(ValueObserver observer);

    void removeObserver(ValueObserver observer);
}
