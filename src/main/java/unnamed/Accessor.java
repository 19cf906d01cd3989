package unnamed;

/**
 * A property of source objects of type S with values of type V: reads, writes, and tells observers of changes.
 */
public abstract class Accessor<S, V> {

    // The type of value that can be written
    public abstract Class<? extends V> getValueType(S source);

    // The value for the source
    public abstract V getValue(S source);

    /**
     * Writes the value for the source; getValueType gives the type it may take.
     */
    public abstract void setValue(S source, V value);

    // True when the value can be written
    public abstract boolean isWritable(S source);

    // True when the value can be read
    public abstract boolean isReadable(S source);

    /**
     * Observers are registered per source.
     */
    public abstract void addListener(S source, ChangeObserver observer);

    public abstract void removeListener(S source, ChangeObserver observer);

    public abstract ChangeObserver[] getListeners(S source);
}
