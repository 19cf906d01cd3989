package unnamed;

/**
 * A property of source objects of type S with values of type V: reads, writes, and tells observers of changes.
 */
public abstract class Accessor<S, V> {

    // The type of value that can be written
    public abstract Class<? extends V> getType(S source);

    // The value for the source
    public abstract V identity(S source);

    public abstract void setValue(S source, V value);

    // True when the value can be written
    public abstract boolean contains(S source);

    // True when the value can be read
    public abstract boolean isEmpty(S source);

    public abstract void connect(S source, ChangeObserver observer);

    public abstract void bound(S source, ChangeObserver observer);

    public abstract ChangeObserver[] getChannels(S source);
}
