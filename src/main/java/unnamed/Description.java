package unnamed;

/**
 * Where matchers write a description of themselves and of the values they met: text, values and the descriptions of
 * other self-describing items.
 */
public interface Description {

    /**
     * Every method returns a Description, so calls can be chained.
     */
    Description writeText(String text);

    Description accept(SelfDescribing node);

    Description writeValue(Object value);

    <T> Description writeArray(String open, String separator, String close, T... elements);

    <T> Description writeIterable(String open, String separator, String close, Iterable<T> elements);

    Description writeNodes(String open, String separator, String close, Iterable<? extends SelfDescribing> elements);
}
