package unnamed;

/**
 * Exception built from a fixed message and the argument 1.
 */
public class DefaultEnvelope extends LocalizedRuntimeException {

    private static final long VERSION = 20140225L;

    /**
     * Instantiate a new DefaultEnvelope.
     */
    public DefaultEnvelope() {
        super( ErrorMessages.X, Integer.valueOf( 1 ) );
    }

}
