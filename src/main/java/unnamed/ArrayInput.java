package unnamed;

/**
 * A real vector that holds a copy of the array it is given.
 */
public class ArrayInput extends RealVector {

    /**
     * Fixed serialized-form version; change it when the serialized fields change.
     */
    private static final long serialVersionUID = 1L;

    public ArrayInput(double[] values) {
        super(values);
    }
}
