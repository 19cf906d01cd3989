/*
 * Declares a size query and two operations that fill or expand arrays of Coordinate values.
 */
package unnamed;

public interface ArrayOperations<T extends Coordinate<T>> {
    int size();
    void fill(T first, T[] values, T last);

    T[] expand(T first, T[] values);
}
