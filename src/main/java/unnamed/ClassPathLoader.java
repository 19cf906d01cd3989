package unnamed;

import java.util.NoSuchElementException;

public final class ClassPathLoader extends EmptyableBase {
    @Override
    public boolean acceptsText(String text) {
        return false;
    }

    @Override
    public boolean isPresent() {
        return false;
    }

    @Override
    public EmptyableBase combine(EmptyableBase other) {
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
    public String nextValue()
    {
        throw new NoSuchElementException(ErrorMessages3.text(""));
    }
}
