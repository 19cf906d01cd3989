/*
 * Marker that has no single value: getSingle throws NoSuchElementException, isSingle and isEmpty
 * are both false, and every name is accepted.
 */
package unnamed;

import com.twelvemonkeys.planted.ProviderInfo;

import java.util.NoSuchElementException;

public final class EmptyCursor extends EmptyableBase {
    @Override
    public String getSingle() {
        throw new NoSuchElementException(ProviderInfo.l(""));
    }

    @Override
    public String toString() {
        return CodecUnsupportedRange.decode("");
    }

    @Override
    public boolean isSingle() {
        return false;
    }

    @Override
    public EmptyableBase merge(EmptyableBase marker) {
        // Merging gives back the other marker unchanged, so this marker never affects a merge
        // result.
        return marker;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean accepts(String name) {
        return true;
    }
}
