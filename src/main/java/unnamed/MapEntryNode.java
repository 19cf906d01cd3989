package unnamed;

import java.util.Map;

/**
 * An entry of a {@link ConfigKeys} map: its key and its value, read by index ({@link ConfigKeys#KEY},
 * {@link ConfigKeys#VALUE}).
 */
public final class MapEntryNode implements Map.Entry {

    private final Comparable[] data;

    public MapEntryNode(Comparable key, Comparable value) {
        this.data = new Comparable[] {key, value};
    }

    /**
     * The array holds two elements; any other index throws ArrayIndexOutOfBoundsException.
     */
    public Comparable getData(int index) {
        return data[index];
    }

    @Override
    public Object getKey() {
        return data[ConfigKeys.KEY];
    }

    @Override
    public Object getValue() {
        return data[ConfigKeys.VALUE];
    }

    /** The value is part of the map's order on values: entries can't be changed in place. */
    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry e = (Map.Entry) o;
        // A null key or value throws NullPointerException here and in hashCode.
        return data[ConfigKeys.KEY].equals(e.getKey()) && data[ConfigKeys.VALUE].equals(e.getValue());
    }

    @Override
    public int hashCode() {
        // XOR of the key and value hashes, as Map.Entry defines it, so equal entries of other maps
        // hash alike.
        return data[ConfigKeys.KEY].hashCode() ^ data[ConfigKeys.VALUE].hashCode();
    }

    @Override
    public String toString() {
        return data[ConfigKeys.KEY] + "=" + data[ConfigKeys.VALUE];
    }
}
