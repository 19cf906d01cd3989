package unnamed;

/**
 * A description that keeps nothing: for matching without writing why a value does not match.
 */
public class NullWriter implements Description {

    public Description writeText(String text) {
        return this;
    }

    public Description accept(SelfDescribing node) {
        return this;
    }

    public Description writeValue(Object value) {
        return this;
    }

    public <T> Description writeArray(String open, String separator, String close, T... elements) {
        return this;
    }

    public <T> Description writeIterable(String open, String separator, String close, Iterable<T> elements) {
        return this;
    }

    public Description writeNodes(String open, String separator, String close, Iterable<? extends SelfDescribing> elements) {
        return this;
    }

    @Override
    public String toString() {
        return "";
    }
}
