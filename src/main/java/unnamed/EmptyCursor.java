package unnamed;

import com.twelvemonkeys.planted.ProviderInfo;

import java.util.NoSuchElementException;

public final class EmptyCursor extends EmptyableBase {
    @Override
    public String next() {
        throw new NoSuchElementException(ProviderInfo.l(""));
    }

    @Override
    public String toString() {
        return CodecUnsupportedRange.decode("");
    }

    @Override
    public boolean hasValue() {
        return false;
    }

    @Override
    public EmptyableBase merge(EmptyableBase marker) {
        return marker;
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public boolean accepts(String name) {
        return true;
    }
}
