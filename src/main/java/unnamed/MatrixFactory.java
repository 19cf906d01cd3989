/*
 * Supplies the zero and identity elements of T and the field class describing T.
 */
package unnamed;

public interface MatrixFactory<T> {
    public Class<? extends Field2<T>> getType();

    public T zero();

    public T identity();
}
