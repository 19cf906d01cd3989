/*
 * An EmptyableBase that is always empty: it accepts no text, is never single, returns itself from
 * merge, and its getSingle throws NoSuchElementException because there is no element to give.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ClassPathLoader extends EmptyableBase {
    @Override
    public boolean accepts(String text) {
        return false;
    }

    @Override
    public boolean isSingle() {
        return false;
    }

    @Override
    public EmptyableBase merge(EmptyableBase other) {
        return this;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public String toString() {
        return Labels6.text("");
    }

    @Override
    public String getSingle()
    {
        throw new NoSuchElementException(ErrorMessages3.text(""));
    }
}
