package unnamed;

/**
 * A function of one element of a field of real-like numbers.
 */
public interface Function2<T> {

    /**
     * Returns a value of the same type as its argument.
     */
    T convert(T value);
}
