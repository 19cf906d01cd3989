package unnamed;

/**
 * Wrapper for a boolean value.
 *
 */
public class BooleanValue implements ValueProvider {

    private final boolean value;

    /**
     * @return the value
     */
    public boolean getValue() {
        return value;
    }

    /**
     * Creates a new instance of BooleanValue
     */
    public BooleanValue( final boolean value ) {
        this.value = value;
    }

}
