/*
 * Records a failure as a non-null Outcome error and a success as a value; isFailure depends only
 * on whether the error is set. getValue and getError each throw UnsupportedOperationException on
 * the wrong kind.
 */
package unnamed;

/**
 * Holds either a value or an error.
 *
 * @param <V> type of the value.
 */
public final class Outcome4<V> {

    private Outcome error;
    private V value;

    public boolean isFailure() { return error != null; }

    public V getValue() {
        if (isFailure()) throw new UnsupportedOperationException();
        return value;
    }

    public String toString() {
        return value == null?
                CharDecoder.decode("") + error :
                SymbolDecoder.decode("") + value;
    }

    public Outcome getError() {
        if (!isFailure()) throw new UnsupportedOperationException();
        return error;
    }

    private Outcome4(Outcome error) {
        if (error == null) throw new AssertionError();
        this.error = error;
    }

    private Outcome4(V value) {
        this.value = value;
    }

    /**
     * The PlaceholderMarker argument only selects between the value and error constructors.
     */
    public Outcome4(Object value, PlaceholderMarker t) {
        this((V) value);
    }

    public Outcome4(Outcome error, PlaceholderMarker t) {
        this(error);
    }

}
