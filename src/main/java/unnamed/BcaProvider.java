package unnamed;

/**
 * Provides the standard values of the {@link ScalarValue} field.
 */
public class BcaProvider implements MatrixFactory {
    /**
     * The standard value in the algebra.
     */
    public final ScalarValue value;

    /**
     * Constructs a new BCA provider using the specified standard value.
     *
     * @param value the standard value in the algebra
     */
    public BcaProvider(final ScalarValue value) {

        this.value = value;
    }

    //--------------------------------------------------+
    // Generation
    //--------------------------------------------------+

    /**
     * Returns the class that handles all of the primitive operations of the
     * algebra.
     *
     * @return value class
     */
    public Class<? extends Field2<ScalarValue>> getType() {
        return ScalarValue.class;
    }

    /**
     * Returns an additive identity value.
     *
     * @return the value zero
     */
    public ScalarValue zero() {
        return ScalarValue.valueOf(0.0);
    }

    /**
     * Returns a multiplicative identity value.
     *
     * @return the value one
     */
    public ScalarValue one() {
        return ScalarValue.valueOf(1.0);
    }

    /**
     * Returns a multiplicative identity value.
     *
     * @return the value one
     * @see #one
     */
    public Object identity() {
        return one();
    }
}
