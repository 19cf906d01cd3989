package unnamed;

/**
 * Factory creating typed arrays.
 */
public class TypedArrayFactory<T extends Coordinate<T>> extends Base<T> {

    /** {@inheritDoc} */
    @Override
    public Tableau2<T> createInterpolator(final boolean forward,
                                 final T[][] A,
                                 final CoefficientTable<T> b1,
                                 final CoefficientTable<T> b2,
                                 final Options4<T> options) {
        return new Tableau2<T> (getField(), forward, A, b1, b2, b1, b2, options);
    }

    /**
     * Create an empty one-dimensional array.
     *
     * @return a new instance.
     */
    @SuppressWarnings("unchecked")
    public T[] newArray() {
        return (T[]) Labels22.buildArray(getField(), 0);
    }

    /**
     * Create an empty two-dimensional array.
     *
     * @return a new instance.
     */
    @SuppressWarnings("unchecked")
    public T[][] newMatrix() {
        return (T[][]) Labels22.buildArray(getField(), 0, 0);
    }

    /**
     * Constructor.
     *
     * @param field field for matrix
     * @param one the 1 value for the field
     */
    public TypedArrayFactory(MatrixFactory<T> field, T one) {
        super(field, Strings3.decode(""), one);
    }

    /**
     * Create a singleton array holding the field's one.
     *
     * @return a new array.
     */
    @SuppressWarnings("unchecked")
    public T[] newSingletonArray() {
        final T[] array = (T[]) Labels22.buildArray(getField(), 1);
        array[0] = getField().identity();
        return array;
    }

}
